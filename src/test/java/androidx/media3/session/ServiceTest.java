/*
 * Drives a MediaSessionService the way the system would: a media button intent, then the intents
 * behind its notification's actions, then release. TestService creates its session on the first
 * onGetSession and hands the same one to every caller. Its Callback grants the custom command like
 * on connect and records each custom command in the static heard list. Along the way the test
 * checks playback, the foreground notification and whether the service stops itself.
 */
package androidx.media3.session;

import static androidx.media3.session.TestUtil.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import androidx.media3.common.StubPlayer;
import com.google.common.util.concurrent.*;
import java.util.*;
import org.junit.runner.RunWith;
import org.junit.Test;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ServiceTest {
    /**
     * Static because the Callback that writes here lives inside a service that Robolectric
     * creates, which has no reference to the test instance.
     */
    static final List<String> heard = new ArrayList<>();

    /** Hosts one session over a StubPlayer that grants the custom command "like" and records it. */
    public static class TestService extends MediaSessionService {
        final StubPlayer player = new StubPlayer();
        MediaSession session;

        @Override
        public MediaSession onGetSession(MediaSession.ControllerInfo controllerInfo) {
            // Built once and reused, so each controller that connects reaches the same session and
            // player.
            if (session == null) {
                session = new MediaSession.Builder(this, player).setCallback(new Callback()).build();
            }
            return session;
        }

        class Callback implements MediaSession.Callback {
            @Override
            public MediaSession.ConnectionResult onConnect(MediaSession s, MediaSession.ControllerInfo c) {
                // Accepts each controller with the default session commands plus like, so like is
                // among the commands a controller may send.
                return new MediaSession.ConnectionResult.AcceptedResultBuilder(s).setAvailableSessionCommands(
                        MediaSession.ConnectionResult.DEFAULT_SESSION_COMMANDS.buildUpon()
                                .add(new SessionCommand("like", Bundle.EMPTY)).build()).build();
            }

            @Override
            public ListenableFuture<SessionResult> onCustomCommand(MediaSession s, MediaSession.ControllerInfo c,
                    SessionCommand command, Bundle args) {
                heard.add(command.customAction);
                return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_SUCCESS));
            }
        }
    }

    @Test
    public void mediaButtonsAndNotificationDriveTheSession() throws Exception {
        TestService service = Robolectric.setupService(TestService.class);
        service.player.setMediaItems(List.of(item("a")));
        service.player.prepare();
        // startId 1; the service's onStartCommand handles ACTION_MEDIA_BUTTON, here a play key
        // press on the item prepared above.
        service.onStartCommand(new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY)), 0, 1);
        idle();
        assertTrue(service.player.isPlaying());
        Notification n = shadowOf(service).getLastForegroundNotification();
        // Title a comes from the metadata that TestUtil.item gives item a.
        assertEquals("Title a", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(4, n.actions.length);
        // Removing the only session is expected to take the service out of the foreground; adding
        // it back lets the steps below drive it again.
        service.removeSession(service.session);
        assertTrue(shadowOf(service).isForegroundStopped());
        service.addSession(service.session);
        idle();

        // Each saved intent is fed back through onStartCommand with a new startId; the assertions
        // below expect actions[3] and actions[1] together to send like once and pause playback.
        service.onStartCommand(shadowOf(n.actions[3].actionIntent).getSavedIntent(), 0, 2);
        service.onStartCommand(shadowOf(n.actions[1].actionIntent).getSavedIntent(), 0, 3);
        idle();
        assertEquals(List.of("like"), heard);
        assertFalse(service.player.isPlaying());
        NotificationManager nm = service.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());

        // Releasing the session is expected to remove its only notification and make the service
        // stop itself.
        service.session.release();
        idle();
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
