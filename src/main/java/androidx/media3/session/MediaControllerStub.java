/*
 * Receives a session's calls for one controller and turns each into a task on that controller's
 * application handler. dispatchControllerTask checks at run time whether the controller was
 * released and drops the task if so; onDisconnected posts without that check. The static handlers
 * copy connection state into the controller's fields and forward player info, timeline and library
 * changes to it.
 */
package androidx.media3.session;

import android.os.*;
import androidx.media3.common.*;
import java.util.List;

/** Runs a session's calls to one controller on its application thread. */
final class MediaControllerStub extends Binder implements IMediaController {
    /**
     * Work that needs the controller, run on the application thread by dispatchControllerTask.
     */
    interface ControllerTask { void run(MediaControllerImplBase controller); }

    private final MediaControllerImplBase controller;

    MediaControllerStub(MediaControllerImplBase controller) { this.controller = controller; }

    /**
     * All fields, including the session binder, are set before notifyAccepted, so acceptance
     * listeners see a complete connection.
     */
    static void handleConnected(ConnectionState s, MediaControllerImplBase c) {
        c.sessionCommands = s.sessionCommands;
        c.playerCommands = s.playerCommands;
        c.sessionExtras = s.sessionExtras;
        c.currentMediaItem = (c.playerInfo = s.playerInfo).getCurrentMediaItem();
        c.iSession = s.sessionBinder;
        c.instance.notifyAccepted();
    }

    static void handlePlayerInfoChanged(PlayerInfo i, PlayerInfo.BundlingExclusions x, MediaControllerImplBase c) { c.onPlayerInfoChanged(i); }
    static void handleTimelineChanged(int r, List<MediaItem> l, MediaControllerImplBase c) { c.onTimelineChanged(l, r); }
    static void handleChildrenChanged(String id, int n, Bundle b, MediaBrowserImplBase c) { c.onLibraryChanged(false, id, n, b); }

    /**
     * The released check runs when the task executes rather than when it is posted, so calls
     * arriving just before release are still dropped.
     */
    private void dispatchControllerTask(ControllerTask t) { controller.instance.getApplicationHandler().post(() -> { if (!controller.released) { t.run(controller); } }); }
    @Override public void onConnected(int seq, ConnectionState s) { dispatchControllerTask(new z1_2(s, 0)); }
    @Override public void onDisconnected(int seq) { controller.instance.getApplicationHandler().post(new u2_2(controller, 2)); }
    /**
     * The sequence number identifies the pending future this result completes.
     */
    @Override public void onSessionResult(int seq, SessionResult r) { dispatchControllerTask(c -> c.sequencedFutureManager.setFutureResult(seq, r)); }
    @Override public void onLibraryResult(int seq, LibraryResult<?> r) { dispatchControllerTask(c -> c.sequencedFutureManager.setFutureResult(seq, r)); }
    @Override public void onPlayerInfoChanged(int seq, PlayerInfo i, PlayerInfo.BundlingExclusions x) { dispatchControllerTask(new w1_2(i, x)); }
    @Override public void onTimelineChanged(int seq, List<MediaItem> l, int r) { dispatchControllerTask(new t_2(r, l)); }
    @Override public void onCustomCommand(int seq, SessionCommand m, Bundle a) { dispatchControllerTask(c -> c.instance.notifyControllerListener(l -> l.onCustomCommand(c.instance, m, a))); }
    /**
     * Extras are stored before the listener hears about them, so a listener reading sessionExtras
     * sees the new value.
     */
    @Override public void onExtrasChanged(int seq, Bundle b) { dispatchControllerTask(c -> { c.sessionExtras = b; c.instance.notifyControllerListener(new x1_2(0, c, b)); }); }

    @Override public void onAvailableCommandsChangedFromSession(int seq, SessionCommands s, Player.Commands p) {
        dispatchControllerTask(c -> {
            // Player commands are replaced without notification; session commands notify only when
            // they differ from the stored ones.
            c.playerCommands = p;
            if (!c.sessionCommands.equals(s)) { c.sessionCommands = s; c.instance.notifyControllerListener(new t0_2(0, c, s)); }
        });
    }

    @Override public void onChildrenChanged(int seq, String id, int n, Bundle b) { dispatchControllerTask(new u_2(id, n, b, 1)); }
    /**
     * The controller must be a browser implementation for this cast to hold.
     */
    @Override public void onSearchResultChanged(int seq, String query, int n, Bundle b) { dispatchControllerTask(c -> ((MediaBrowserImplBase) c).onLibraryChanged(true, query, n, b)); }
}
