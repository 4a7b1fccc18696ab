/*
 * Drives a MediaController against a session over a StubPlayer. It checks that controller calls
 * reach the player, that controller state and listeners follow, and that the session's callbacks
 * can narrow or refuse what a controller may do. Each test records events in the calls list; JUnit
 * makes a fresh instance per test, so player and calls start empty each time.
 */
package androidx.media3.session;

import static androidx.media3.session.TestUtil.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.os.Bundle;
import androidx.media3.common.*;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.ExecutionException;
import java.util.*;
import org.junit.runner.RunWith;
import org.junit.Test;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MediaControllerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final StubPlayer player = new StubPlayer();
    private final List<String> calls = new ArrayList<>();

    /**
     * Puts items a and b into the player before the session is built, so each controller sees a
     * two-item timeline from connection on.
     */
    private MediaSession buildSession(MediaSession.Callback callback) {
        player.setMediaItems(List.of(item("a"), item("b")));
        return new MediaSession.Builder(context, player).setCallback(callback).build();
    }

    @Test
    public void controllerConnectsThroughBundledTokenAndReleaseDisconnectsBothSides() throws Exception {
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        MediaSession session = buildSession(new MediaSession.Callback() {
            @Override public void onPostConnect(MediaSession s, MediaSession.ControllerInfo c) { calls.add("postConnect " + c.getPackageName()); }
            @Override public void onDisconnected(MediaSession s, MediaSession.ControllerInfo c) { calls.add("disconnected"); }
        });
        // The token first goes through toBundle and CREATOR.fromBundle, so the connection also
        // checks that a bundled token still works.
        SessionToken token = SessionToken.CREATOR.fromBundle(session.getToken().toBundle());
        MediaController controller = get(new MediaController.Builder(context, token).setListener(new MediaController.Listener() {
            @Override public void onDisconnected(MediaController c) { calls.add("controller told"); }
        }).buildAsync());

        // Read right after the build future completes, with no idle(), so the controller already
        // holds item a, two windows and repeat mode ONE, which was set before the session existed.
        assertEquals("a", controller.getCurrentMediaItem().mediaId);
        assertEquals(2, controller.getCurrentTimeline().getWindowCount());
        assertEquals(Player.REPEAT_MODE_ONE, controller.getRepeatMode());
        assertEquals(1, session.getConnectedControllers().size());
        // Sent and left unanswered before release; the test checks only that release completes it,
        // not with which result.
        ListenableFuture<SessionResult> pending = controller.sendCustomCommand(new SessionCommand("x", Bundle.EMPTY), Bundle.EMPTY);
        controller.release();
        idle();
        assertTrue(pending.isDone());
        assertFalse(controller.isConnected());
        assertEquals(0, session.getConnectedControllers().size());
        // The session's postConnect sees the test's own package, and on release the session's
        // onDisconnected is recorded before the controller's.
        assertEquals(List.of("postConnect " + context.getPackageName(), "disconnected", "controller told"), calls);
    }

    @Test
    public void transportAndModesReachPlayerAndControllerListenersHearThemAtOnce() throws Exception {
        MediaController controller = get(new MediaController.Builder(context, buildSession(new MediaSession.Callback() {}).getToken()).buildAsync());
        controller.addListener(new Player.Listener() {
            @Override public void onRepeatModeChanged(int repeatMode) { calls.add("repeat " + repeatMode); }
            @Override public void onShuffleModeEnabledChanged(boolean enabled) { calls.add("shuffle " + enabled); }
            @Override public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) { calls.add("playWhenReady " + playWhenReady); }
            @Override public void onDeviceVolumeChanged(int volume, boolean muted) { calls.add("volume " + volume); }
        });

        controller.setRepeatMode(Player.REPEAT_MODE_ALL);
        controller.setShuffleModeEnabled(true);
        controller.prepare();
        controller.play();
        controller.setDeviceVolume(5);
        controller.increaseDeviceVolume();
        // Asserted before any idle(), so the controller's listeners hear each change at once;
        // volume 6 is 5 raised by one.
        assertEquals(List.of("repeat 2", "shuffle true", "playWhenReady true", "volume 5", "volume 6"), calls);
        // With repeat ALL over two items, next goes from a to b and then wraps to index 0, and
        // previous from 0 wraps back to 1.
        controller.seekToNext();
        idle();
        assertTrue(player.isPlaying() && player.getShuffleModeEnabled());
        assertEquals(Player.REPEAT_MODE_ALL, player.getRepeatMode());
        assertEquals(6, player.getDeviceVolume());
        assertEquals("b", controller.getCurrentMediaItem().mediaId);
        controller.seekToNext();
        idle();
        assertEquals(0, player.getCurrentMediaItemIndex());
        controller.seekToPreviousMediaItem();
        idle();
        assertEquals(1, player.getCurrentMediaItemIndex());
        controller.seekToDefaultPosition(0);
        controller.pause();
        controller.stop();
        idle();
        assertEquals(0, controller.getCurrentMediaItemIndex());
        assertFalse(player.getPlayWhenReady());
        assertEquals(Player.STATE_IDLE, controller.getPlaybackState());
        // The sixth event is playWhenReady false from pause; stop and the seeks have no listener
        // method here.
        assertEquals(6, calls.size());
    }

    @Test
    public void playerCommandsTheSessionWithholdsDoNotReachThePlayer() throws Exception {
        MediaSession session = buildSession(new MediaSession.Callback() {
            @Override
            public MediaSession.ConnectionResult onConnect(MediaSession s, MediaSession.ControllerInfo controller) {
                // Every player command except SEEK_TO_NEXT is offered, so the seekToNext call
                // below never reaches the player.
                return new MediaSession.ConnectionResult.AcceptedResultBuilder(s).setAvailablePlayerCommands(
                        new Player.Commands.Builder().addAllCommands().remove(Player.COMMAND_SEEK_TO_NEXT).build()).build();
            }

            @Override
            public int onPlayerCommandRequest(MediaSession s, MediaSession.ControllerInfo controller, int playerCommand) {
                // Returns 0, RESULT_SUCCESS, to allow every other command; only SET_REPEAT_MODE is
                // refused.
                return playerCommand == Player.COMMAND_SET_REPEAT_MODE ? SessionResult.RESULT_ERROR_PERMISSION_DENIED : 0;
            }
        });
        MediaController controller = get(new MediaController.Builder(context, session.getToken()).buildAsync());

        controller.seekToNext();
        controller.setShuffleModeEnabled(true);
        idle();
        // Refused by onPlayerCommandRequest; after idle() both the player and the controller
        // report OFF.
        controller.setRepeatMode(Player.REPEAT_MODE_ONE);
        idle();
        assertEquals(0, player.getCurrentMediaItemIndex());
        assertEquals(Player.REPEAT_MODE_OFF, player.getRepeatMode());
        assertEquals(Player.REPEAT_MODE_OFF, controller.getRepeatMode());
        // Shuffle is neither withheld nor refused, so it reaches the player.
        assertTrue(player.getShuffleModeEnabled());
    }

    @Test
    public void rejectedConnectionFailsTheBuildAndReleasedSessionDisconnects() throws Exception {
        MediaSession rejecting = buildSession(new MediaSession.Callback() {
            @Override
            public MediaSession.ConnectionResult onConnect(MediaSession s, MediaSession.ControllerInfo controller) {
                return MediaSession.ConnectionResult.reject();
            }
        });
        // The rejection shows through the future after idle(): it fails with an ExecutionException
        // whose cause is a SecurityException.
        ListenableFuture<MediaController> future = new MediaController.Builder(context, rejecting.getToken()).buildAsync();
        idle();
        assertTrue(assertThrows(ExecutionException.class, future::get).getCause() instanceof SecurityException);

        MediaSession session = new MediaSession.Builder(context, new StubPlayer()).setCallback(new MediaSession.Callback() {
            @Override public void onDisconnected(MediaSession s, MediaSession.ControllerInfo c) { calls.add("disconnected"); }
        }).build();
        MediaController controller = get(new MediaController.Builder(context, session.getToken()).buildAsync());
        // Releasing the session disconnects the controller and triggers onDisconnected exactly
        // once.
        session.release();
        idle();
        assertFalse(controller.isConnected());
        assertEquals(List.of("disconnected"), calls);
    }
}
