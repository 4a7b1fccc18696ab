/*
 * Tests the bridge to the Android platform media classes from three sides. Platform controller
 * calls must reach a StubPlayer through the session's platform session. A platform session's state
 * and extras must reach a controller built from a legacy token. A MediaBrowserServiceCompat binder
 * must get root and children from the library callback. Platform calls are simulated by reflection
 * into the platform session's callback stub, and platform controller events by Robolectric
 * shadows.
 */
package androidx.media3.session;

import static androidx.media3.session.TestUtil.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.media.session.PlaybackState;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.media.MediaBrowserServiceCompat;
import androidx.media3.common.*;
import com.google.common.util.concurrent.*;
import java.lang.reflect.*;
import java.util.*;
import org.junit.runner.RunWith;
import org.junit.Test;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class LegacyTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Calls the platform session's binder-side callback the way a platform controller's call arrives. */
    private static void callPlatform(android.media.session.MediaSession platformSession, String name, Object... args) throws Exception {
        // mCbStub is a private field of the platform MediaSession, so it is read reflectively
        // after setAccessible.
        Field field = android.media.session.MediaSession.class.getDeclaredField("mCbStub");
        field.setAccessible(true);
        Object stub = field.get(platformSession);
        // These three values are prepended to every call as the caller's identity; the package
        // name is the one the session later reports for the connected controller.
        List<Object> all = new ArrayList<>(List.of("com.example.legacy", 11, 10042));
        all.addAll(List.of(args));
        // Methods are matched by name and argument count only; every matching overload is invoked,
        // and a name that matches nothing does nothing without failing.
        for (Method method : stub.getClass().getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == all.size()) {
                method.invoke(stub, all.toArray());
            }
        }
    }

    @Test
    public void platformControllerCallsReachThePlayer() throws Exception {
        StubPlayer player = new StubPlayer();
        player.setMediaItems(List.of(item("a"), item("b"), item("c")));
        List<String> ratings = new ArrayList<>();
        MediaSession session = new MediaSession.Builder(context, player).setCallback(new MediaSession.Callback() {
            @Override
            public ListenableFuture<SessionResult> onSetRating(MediaSession s, MediaSession.ControllerInfo c, String mediaId, Rating rating) {
                ratings.add(mediaId + " " + rating.starRating);
                return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_SUCCESS));
            }
        }).build();
        idle();
        android.media.session.MediaSession platformSession = session.getImpl().getSessionLegacyStub().platformSession;

        callPlatform(platformSession, "onPlay");
        // The connection from the simulated caller and the play call are checked only after
        // idle().
        idle();
        assertTrue(player.isPlaying());
        assertEquals("com.example.legacy", session.getConnectedControllers().get(0).getPackageName());
        // Skip to index 2, item "c", seek within it, then rate; the rating applies to the current
        // item, so the callback records "c 4.0".
        callPlatform(platformSession, "onSkipToTrack", 2L);
        callPlatform(platformSession, "onSeekTo", 5000L);
        callPlatform(platformSession, "onRate", android.media.Rating.newStarRating(android.media.Rating.RATING_5_STARS, 4f));
        // Play then pause leaves playWhenReady false, checked after the final idle().
        callPlatform(platformSession, "onPlay");
        callPlatform(platformSession, "onPause");
        idle();
        assertEquals(2, player.getCurrentMediaItemIndex());
        assertEquals(5000, player.getCurrentPosition());
        assertEquals(List.of("c 4.0"), ratings);
        assertFalse(player.getPlayWhenReady());
    }

    @Test
    public void platformSessionStateReachesTheLegacyControllersListeners() throws Exception {
        android.media.session.MediaSession platformSession = new android.media.session.MediaSession(context, "old app");
        List<String> heard = new ArrayList<>();
        MediaController controller = get(new MediaController.Builder(context, new SessionToken(context, platformSession.getSessionToken()))
                .setListener(new MediaController.Listener() {
                    @Override public void onAvailableSessionCommandsChanged(MediaController c, SessionCommands commands) { heard.add("commands " + commands.commands.size()); }
                    @Override public void onExtrasChanged(MediaController c, Bundle extras) { heard.add("extras " + extras.getString("k")); }
                }).buildAsync());
        controller.addListener(new Player.Listener() {
            @Override public void onPlaybackStateChanged(int state) { heard.add("state " + state); }
            @Override public void onPlayWhenReadyChanged(boolean play, int reason) { heard.add("play " + play); }
            @Override public void onIsPlayingChanged(boolean isPlaying) { heard.add("playing " + isPlaying); }
        });
        // The cast reaches the legacy implementation's platformController so its shadow can drive
        // the callbacks.
        android.media.session.MediaController platformController = ((MediaControllerImplLegacy) controller.impl).platformController;
        // STATE_PLAYING at 1000 ms and speed 1 with one custom action, "like"; the test expects
        // Player state 3 (STATE_READY), playWhenReady and isPlaying true, and exactly one session
        // command.
        PlaybackState state = new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 1000, 1f)
                .setActions(PlaybackState.ACTION_PLAY_PAUSE).addCustomAction("like", "Like", android.R.drawable.star_on).build();
        Bundle extras = new Bundle();
        extras.putString("k", "v");

        // The shadow's stored state is set first so reads from the platform controller return it,
        // then the change callback is fired.
        shadowOf(platformController).setPlaybackState(state);
        shadowOf(platformController).executeOnPlaybackStateChanged(state);
        idle();
        // The extras event goes through the first registered platform callback and is checked
        // without another idle().
        shadowOf(platformController).getCallbacks().get(0).onExtrasChanged(extras);
        assertEquals(List.of("state 3", "play true", "playing true", "commands 1", "extras v"), heard);
        assertTrue(controller.isPlaying());
        // Found although the lookup uses an empty bundle, because SessionCommand equality ignores
        // extras.
        assertTrue(controller.getAvailableSessionCommands().contains(new SessionCommand("like", Bundle.EMPTY)));
    }

    /** A library service whose session is {@link MediaBrowserTest.Library}. */
    public static class LibraryService extends MediaLibraryService {
        @Nullable private MediaLibrarySession session;

        @Override
        public MediaLibrarySession onGetSession(MediaSession.ControllerInfo controllerInfo) {
            // Created on the first request and reused for every later controller.
            if (session == null) {
                session = new MediaLibrarySession.Builder(this, new StubPlayer(), new MediaBrowserTest.Library()).build();
            }
            return session;
        }
    }

    @Test
    public void platformBrowserGetsChildrenFromTheLibraryCallback() {
        MediaLibraryService service = Robolectric.buildService(LibraryService.class).create().get();
        // Binding with the compat service action yields its ServiceBinder, which the test calls
        // directly as a platform browser would.
        MediaBrowserServiceCompat.ServiceBinder binder =
                (MediaBrowserServiceCompat.ServiceBinder) service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE));
        List<String> ids = new ArrayList<>();

        assertEquals("root", binder.connect("com.example.browser", null).getRootId());
        binder.loadChildren("songs", null, new MediaBrowserServiceCompat.Result<List<android.media.browse.MediaBrowser.MediaItem>>() {
            @Override
            protected void onResultSent(List<android.media.browse.MediaBrowser.MediaItem> items) {
                items.forEach(i -> ids.add(i.getMediaId()));
            }
        });
        // The collected ids are checked only after idle().
        idle();
        assertEquals(List.of("s1", "s2", "s3"), ids);
    }
}
