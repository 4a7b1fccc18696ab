/*
 * Checks custom commands, ratings and session extras in both directions between one session and
 * one controller. The session allows the default commands plus LIKE and SHARE, and its
 * onCustomCommand picks a reply by command and arguments. The controller's listener appends each
 * event it hears to one list, whose order is checked after the session-side calls.
 */
package androidx.media3.session;

import static androidx.media3.session.TestUtil.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.os.Bundle;
import androidx.media3.common.*;
import com.google.common.util.concurrent.*;
import java.util.*;
import org.junit.runner.RunWith;
import org.junit.Test;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class CustomCommandTest {
    /**
     * Built with empty extras; since equality ignores extras, these match commands the controller
     * sends with any bundle.
     */
    private static final SessionCommand LIKE = new SessionCommand("like", Bundle.EMPTY);
    private static final SessionCommand SHARE = new SessionCommand("share", Bundle.EMPTY);

    @Test
    public void customCommandsRatingsAndExtrasTravelBothWays() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MediaSession session = new MediaSession.Builder(context, new StubPlayer()).setCallback(new MediaSession.Callback() {
            @Override
            public MediaSession.ConnectionResult onConnect(MediaSession s, MediaSession.ControllerInfo controller) {
                return new MediaSession.ConnectionResult.AcceptedResultBuilder(s).setAvailableSessionCommands(
                        MediaSession.ConnectionResult.DEFAULT_SESSION_COMMANDS.buildUpon().add(LIKE).add(SHARE).build()).build();
            }

            @Override
            public ListenableFuture<SessionResult> onCustomCommand(MediaSession s, MediaSession.ControllerInfo c, SessionCommand command, Bundle args) {
                // SHARE gets result 7; LIKE with empty args falls to the default callback, which
                // the first assertion shows answers NOT_SUPPORTED; LIKE with args gets a cancelled
                // future, which reaches the controller as RESULT_ERROR_UNKNOWN.
                return command.equals(SHARE) ? Futures.immediateFuture(new SessionResult(7)) : args.isEmpty()
                        ? MediaSession.Callback.super.onCustomCommand(s, c, command, args) : Futures.immediateCancelledFuture();
            }
        }).build();
        List<String> heard = new ArrayList<>();
        MediaController controller = get(new MediaController.Builder(context, session.getToken()).setListener(new MediaController.Listener() {
            @Override public void onCustomCommand(MediaController c, SessionCommand command, Bundle args) { heard.add(command.customAction); }
            @Override public void onExtrasChanged(MediaController c, Bundle extras) { heard.add(extras.getString("mood")); }
            @Override public void onAvailableSessionCommandsChanged(MediaController c, SessionCommands commands) { heard.add("commands"); }
        }).buildAsync());

        assertEquals(SessionResult.RESULT_ERROR_NOT_SUPPORTED, get(controller.sendCustomCommand(LIKE, Bundle.EMPTY)).resultCode);
        assertEquals(7, get(controller.sendCustomCommand(SHARE, Bundle.EMPTY)).resultCode);
        Bundle extras = new Bundle();
        extras.putString("mood", "calm");
        assertEquals(SessionResult.RESULT_ERROR_UNKNOWN, get(controller.sendCustomCommand(LIKE, extras)).resultCode);
        assertEquals(SessionResult.RESULT_ERROR_PERMISSION_DENIED,
                get(controller.sendCustomCommand(new SessionCommand("other", Bundle.EMPTY), Bundle.EMPTY)).resultCode);
        // No onSetRating override stands behind either rating call; both expect NOT_SUPPORTED.
        assertEquals(SessionResult.RESULT_ERROR_NOT_SUPPORTED, get(controller.setRating("a", new Rating(5, 4))).resultCode);
        assertEquals(SessionResult.RESULT_ERROR_NOT_SUPPORTED, get(controller.setRating(new Rating(5, 4))).resultCode);

        MediaSession.ControllerInfo info = session.getConnectedControllers().get(0);
        session.sendCustomCommand(info, LIKE, Bundle.EMPTY);
        session.broadcastCustomCommand(SHARE, Bundle.EMPTY);
        session.setSessionExtras(extras);
        SessionCommands.Builder likeOnly = new SessionCommands.Builder().add(LIKE);
        // The set is built before SHARE is added, so the controller is left with LIKE only and the
        // final SHARE call is denied.
        session.setAvailableCommands(info, likeOnly.build(), Player.Commands.EMPTY);
        likeOnly.add(SHARE);
        idle();
        // "commands" comes last because setAvailableCommands was the last session-side call.
        assertEquals(List.of("like", "share", "calm", "commands"), heard);
        assertEquals("calm", controller.getSessionExtras().getString("mood"));
        assertEquals(SessionResult.RESULT_ERROR_PERMISSION_DENIED, get(controller.sendCustomCommand(SHARE, Bundle.EMPTY)).resultCode);
    }
}
