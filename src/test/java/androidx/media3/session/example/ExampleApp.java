/*
 * Runs a scripted session end to end and prints each step instead of asserting. PlaybackService
 * builds one session over a StubPlayer on its first onGetSession. run connects a controller, then
 * sets two items, prepares and plays, skips to the next item, sets repeat all and sends the LIKE
 * custom command. After each call, step runs the main looper so the work has crossed between
 * controller and session, then prints the controller's item count, current item, playing flag and
 * repeat mode. The listener adds a line for each item change and playing change it is told about.
 */
package androidx.media3.session.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.*;
import androidx.media3.common.*;
import androidx.media3.session.*;
import com.google.common.util.concurrent.*;
import java.util.List;
import org.junit.runner.RunWith;
import org.junit.Test;
import org.robolectric.*;

/** The README's example: the app's service hosts a session; a controller drives it and prints what it hears. */
@RunWith(RobolectricTestRunner.class)
public class ExampleApp {
    /**
     * One constant shared by onConnect, which grants it, and run, which sends it, so both use the
     * same action string.
     */
    static final SessionCommand LIKE = new SessionCommand("LIKE", Bundle.EMPTY);

    /** The app's service: one session over the app's player, which grants and answers LIKE. */
    public static class PlaybackService extends MediaSessionService {
        private MediaSession session;

        @Override
        public MediaSession onGetSession(MediaSession.ControllerInfo controllerInfo) {
            // Created on the first call only; later calls, including the one run makes, get the
            // same session.
            if (session == null) {
                session = new MediaSession.Builder(this, new StubPlayer()).setCallback(new MediaSession.Callback() {
                    @Override
                    public MediaSession.ConnectionResult onConnect(MediaSession s, MediaSession.ControllerInfo c) {
                        return new MediaSession.ConnectionResult.AcceptedResultBuilder(s).setAvailableSessionCommands(
                                MediaSession.ConnectionResult.DEFAULT_SESSION_COMMANDS.buildUpon().add(LIKE).build()).build();
                    }

                    @Override
                    public ListenableFuture<SessionResult> onCustomCommand(MediaSession s, MediaSession.ControllerInfo c,
                            SessionCommand command, Bundle args) {
                        System.out.println("  session got " + command.customAction);
                        return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_SUCCESS));
                    }
                }).build();
            }
            return session;
        }
    }

    private static void step(String name, MediaController controller) {
        // Runs queued work first so the printed values reflect the calls just made.
        shadowOf(Looper.getMainLooper()).idle();
        MediaItem item = controller.getCurrentMediaItem();
        // Prints none when the controller reports no current item; the repeat mode prints as its
        // int value, for example 2 for REPEAT_MODE_ALL.
        System.out.println(name + ": items=" + controller.getCurrentTimeline().getWindowCount() + " current="
                + (item == null ? "none" : item.mediaId) + " playing=" + controller.isPlaying()
                + " repeat=" + controller.getRepeatMode());
    }

    @Test
    public void run() throws Exception {
        // create runs the service's onCreate; onGetSession is then called directly with null,
        // which this onGetSession never reads, to get the token.
        PlaybackService service = Robolectric.buildService(PlaybackService.class).create().get();
        ListenableFuture<MediaController> future = new MediaController.Builder(service, service.onGetSession(null).getToken()).buildAsync();
        // The controller connects only once the main looper runs, so the looper is idled before
        // future.get().
        shadowOf(Looper.getMainLooper()).idle();
        MediaController controller = future.get();
        controller.addListener(new Player.Listener() {
            @Override public void onMediaItemTransition(MediaItem item, int reason) { System.out.println("  listener: now " + item.mediaId); }
            @Override public void onIsPlayingChanged(boolean isPlaying) { System.out.println("  listener: playing " + isPlaying); }
        });
        step("connected", controller);
        controller.setMediaItems(List.of(new MediaItem.Builder().setMediaId("first").setUri("asset:///first.mp3").build(),
                new MediaItem.Builder().setMediaId("second").setUri("asset:///second.mp3").build()));
        step("playlist set", controller);
        controller.prepare();
        controller.play();
        step("play", controller);
        controller.seekToNext();
        step("next", controller);
        controller.setRepeatMode(Player.REPEAT_MODE_ALL);
        step("repeat all", controller);
        ListenableFuture<SessionResult> result = controller.sendCustomCommand(LIKE, Bundle.EMPTY);
        step("custom command LIKE", controller);
        // step above has already run the main looper, so the reply to LIKE has been delivered by
        // the time get is called.
        System.out.println("  result code " + result.get().resultCode);
        controller.release();
    }
}
