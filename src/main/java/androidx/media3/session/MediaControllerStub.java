package androidx.media3.session;

import android.os.Binder;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import java.util.List;

/** Receives a session's calls for one controller and runs them on the controller's application thread. */
final class MediaControllerStub extends Binder implements IMediaController {
    interface ControllerTask {
        void run(MediaControllerImplBase controller);
    }

    private final MediaControllerImplBase controller;

    MediaControllerStub(MediaControllerImplBase controller) {
        this.controller = controller;
    }

    static void s0(ConnectionState connectionState, MediaControllerImplBase controller) {
        controller.onConnected(connectionState);
    }

    static void l0(PlayerInfo playerInfo, PlayerInfo.BundlingExclusions exclusions, MediaControllerImplBase controller) {
        controller.onPlayerInfoChanged(playerInfo, exclusions);
    }

    static void m0(int reason, List<MediaItem> mediaItems, MediaControllerImplBase controller) {
        controller.onTimelineChanged(mediaItems, reason);
    }

    static void k0(String parentId, int itemCount, @Nullable Bundle params, MediaBrowserImplBase browser) {
        browser.notifyChildrenChanged(parentId, itemCount,
                params == null ? null : MediaLibraryService.LibraryParams.fromBundle(params));
    }

    private void dispatch(ControllerTask task) {
        controller.instance.getApplicationHandler().post(() -> {
            if (!controller.isReleased()) {
                task.run(controller);
            }
        });
    }

    @Override
    public void onConnected(int seq, ConnectionState connectionState) {
        dispatch(new z1_2(connectionState, 0));
    }

    @Override
    public void onDisconnected(int seq) {
        controller.instance.getApplicationHandler().post(new u2_2(controller, 2));
    }

    @Override
    public void onSessionResult(int seq, SessionResult result) {
        dispatch(c -> c.sequencedFutureManager.setFutureResult(seq, result));
    }

    @Override
    public void onLibraryResult(int seq, LibraryResult<?> result) {
        dispatch(c -> c.sequencedFutureManager.setFutureResult(seq, result));
    }

    @Override
    public void onPlayerInfoChanged(int seq, PlayerInfo playerInfo, PlayerInfo.BundlingExclusions bundlingExclusions) {
        dispatch(new w1_2(playerInfo, bundlingExclusions));
    }

    @Override
    public void onTimelineChanged(int seq, List<MediaItem> mediaItems, int reason) {
        dispatch(new t_2(reason, mediaItems));
    }

    @Override
    public void onCustomCommand(int seq, SessionCommand command, Bundle args) {
        dispatch(c -> c.onCustomCommand(command, args));
    }

    @Override
    public void onExtrasChanged(int seq, Bundle extras) {
        dispatch(c -> c.onExtrasChanged(extras));
    }

    @Override
    public void onAvailableCommandsChangedFromSession(int seq, SessionCommands sessionCommands, Player.Commands playerCommands) {
        dispatch(c -> c.onAvailableCommandsChangedFromSession(sessionCommands, playerCommands));
    }

    @Override
    public void onChildrenChanged(int seq, String parentId, int itemCount, @Nullable Bundle libraryParams) {
        dispatch(new u_2(parentId, itemCount, libraryParams, 1));
    }

    @Override
    public void onSearchResultChanged(int seq, String query, int itemCount, @Nullable Bundle libraryParams) {
        dispatch(c -> ((MediaBrowserImplBase) c).notifySearchResultChanged(query, itemCount,
                libraryParams == null ? null : MediaLibraryService.LibraryParams.fromBundle(libraryParams)));
    }
}
