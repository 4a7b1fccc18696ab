package androidx.media3.session;

import static androidx.media3.session.TestUtil.get;
import static androidx.media3.session.TestUtil.idle;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Bundle;
import androidx.media3.common.Player;
import androidx.media3.common.Rating;
import androidx.media3.common.StubPlayer;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomCommandTest {
    private static final SessionCommand LIKE = new SessionCommand("like", Bundle.EMPTY);
    private static final SessionCommand SHARE = new SessionCommand("share", Bundle.EMPTY);

    private final Context context = RuntimeEnvironment.getApplication();

    /** Grants LIKE and SHARE; answers SHARE itself and leaves LIKE and ratings to the defaults. */
    private static class Callback implements MediaSession.Callback {
        @Override
        public MediaSession.ConnectionResult onConnect(MediaSession session, MediaSession.ControllerInfo controller) {
            return new MediaSession.ConnectionResult.AcceptedResultBuilder(session).setAvailableSessionCommands(
                    MediaSession.ConnectionResult.DEFAULT_SESSION_COMMANDS.buildUpon().add(LIKE).add(SHARE).build()).build();
        }

        @Override
        public ListenableFuture<SessionResult> onCustomCommand(MediaSession session, MediaSession.ControllerInfo controller,
                SessionCommand command, Bundle args) {
            return command.equals(SHARE) ? Futures.immediateFuture(new SessionResult(args.getInt("code")))
                    : MediaSession.Callback.super.onCustomCommand(session, controller, command, args);
        }
    }

    @Test
    public void customCommandsRatingsAndExtrasTravelBothWays() throws Exception {
        MediaSession session = new MediaSession.Builder(context, new StubPlayer()).setCallback(new Callback()).build();
        List<String> heard = new ArrayList<>();
        MediaController controller = get(new MediaController.Builder(context, session.getToken()).setListener(new MediaController.Listener() {
            @Override public void onCustomCommand(MediaController c, SessionCommand command, Bundle args) { heard.add("command " + command.customAction); }
            @Override public void onExtrasChanged(MediaController c, Bundle extras) { heard.add("extras " + extras.getString("mood")); }
            @Override public void onAvailableSessionCommandsChanged(MediaController c, SessionCommands commands) { heard.add("commands " + commands.commands.size()); }
        }).buildAsync());
        Bundle args = new Bundle();
        args.putInt("code", 7);

        assertEquals(SessionResult.RESULT_ERROR_NOT_SUPPORTED, get(controller.sendCustomCommand(LIKE, Bundle.EMPTY)).resultCode);
        assertEquals(7, get(controller.sendCustomCommand(SHARE, args)).resultCode);
        assertEquals(SessionResult.RESULT_ERROR_PERMISSION_DENIED,
                get(controller.sendCustomCommand(new SessionCommand("other", Bundle.EMPTY), Bundle.EMPTY)).resultCode);
        assertEquals(SessionResult.RESULT_ERROR_NOT_SUPPORTED, get(controller.setRating("a", new Rating(5, 4))).resultCode);
        assertEquals(SessionResult.RESULT_ERROR_NOT_SUPPORTED, get(controller.setRating(new Rating(5, 4))).resultCode);

        MediaSession.ControllerInfo info = session.getConnectedControllers().get(0);
        Bundle extras = new Bundle();
        extras.putString("mood", "calm");
        session.sendCustomCommand(info, LIKE, Bundle.EMPTY);
        session.broadcastCustomCommand(SHARE, Bundle.EMPTY);
        session.setSessionExtras(extras);
        session.setAvailableCommands(info, new SessionCommands.Builder().add(LIKE).build(), Player.Commands.EMPTY);
        idle();
        assertEquals(List.of("command like", "command share", "extras calm", "commands 1"), heard);
        assertEquals("calm", controller.getSessionExtras().getString("mood"));
        assertEquals(SessionResult.RESULT_ERROR_PERMISSION_DENIED,
                get(controller.sendCustomCommand(SHARE, Bundle.EMPTY)).resultCode);
    }
}
