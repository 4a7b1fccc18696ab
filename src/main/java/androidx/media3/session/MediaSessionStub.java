package androidx.media3.session;

import android.os.Binder;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.Surface;
import androidx.annotation.Nullable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.Rating;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.Util;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.m_2;
import com.google.common.util.concurrent.p_2;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

/** The session's end of the connection: runs each controller's request on the session's thread and answers it. */
final class MediaSessionStub extends Binder implements IMediaSession {
    private static final String TAG = "MediaSessionStub";
    private static final int INDEX_UNSET = -1;
    private static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private final MediaSessionImpl sessionImpl;
    private final Map<IMediaController, MediaSession.ControllerInfo> controllers = new LinkedHashMap<>();

    MediaSessionStub(MediaSessionImpl sessionImpl) {
        this.sessionImpl = sessionImpl;
    }

    List<MediaSession.ControllerInfo> getConnectedControllers() {
        return new ArrayList<>(controllers.values());
    }

    void release() {
        for (MediaSession.ControllerInfo controller : getConnectedControllers()) {
            try {
                controller.getControllerCb().onDisconnected(0);
            } catch (RemoteException e) {
                Log.w(TAG, "Controller is gone", e);
            }
        }
        controllers.clear();
    }

    @Override
    public void connect(IMediaController caller, int seq, String packageName, Bundle connectionHints) {
        MediaSession.ControllerInfo controller = new MediaSession.ControllerInfo(packageName, Binder.getCallingUid(),
                MediaSession.ControllerInfo.CONTROLLER_VERSION, connectionHints, new Controller2Cb(caller));
        sessionImpl.postOrRun(new s3_2(2, this, controller, sessionImpl, caller));
    }

    @Override
    public void release(IMediaController caller, int seq) {
        sessionImpl.postOrRun(new y4_2(1, this, caller));
    }

    @Override public void play(IMediaController caller, int seq) { queueSessionTaskWithPlayerCommand(caller, seq, Player.COMMAND_PLAY_PAUSE, sendSessionResultSuccess(Player::play)); }
    @Override public void pause(IMediaController caller, int seq) { queueSessionTaskWithPlayerCommand(caller, seq, Player.COMMAND_PLAY_PAUSE, sendSessionResultSuccess(Player::pause)); }
    @Override public void prepare(IMediaController caller, int seq) { queueSessionTaskWithPlayerCommand(caller, seq, Player.COMMAND_PREPARE, sendSessionResultSuccess(Player::prepare)); }
    @Override public void stop(IMediaController caller, int seq) { queueSessionTaskWithPlayerCommand(caller, seq, Player.COMMAND_STOP, sendSessionResultSuccess(Player::stop)); }
    @Override public void seekToDefaultPosition(IMediaController caller, int seq) { queueSessionTaskWithPlayerCommand(caller, seq, Player.COMMAND_SEEK_TO_DEFAULT_POSITION, sendSessionResultSuccess(p -> p.seekToDefaultPosition())); }
    @Override public void seekToDefaultPositionWithMediaItemIndex(IMediaController caller, int seq, int mediaItemIndex) { queueSessionTaskWithPlayerCommand(caller, seq, Player.COMMAND_SEEK_TO_MEDIA_ITEM, sendSessionResultSuccess(p -> p.seekToDefaultPosition(mediaItemIndex))); }
    @Override public void seekTo(IMediaController caller, int seq, long positionMs) { queueSessionTaskWithPlayerCommand(caller, seq, Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM, sendSessionResultSuccess(p -> p.seekTo(positionMs))); }
    @Override public void seekToPreviousMediaItem(IMediaController caller, int seq) { queueSessionTaskWithPlayerCommand(caller, seq, Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM, sendSessionResultSuccess(new q6_2())); }
    @Override public void seekToNext(IMediaController caller, int seq) { queueSessionTaskWithPlayerCommand(caller, seq, Player.COMMAND_SEEK_TO_NEXT, sendSessionResultSuccess(new v6_2())); }
    @Override public void setRepeatMode(IMediaController caller, int seq, int repeatMode) { queueSessionTaskWithPlayerCommand(caller, seq, Player.COMMAND_SET_REPEAT_MODE, sendSessionResultSuccess(new u1_2(this, repeatMode))); }
    @Override public void setShuffleModeEnabled(IMediaController caller, int seq, boolean enabled) { queueSessionTaskWithPlayerCommand(caller, seq, Player.COMMAND_SET_SHUFFLE_MODE, sendSessionResultSuccess(p -> p.setShuffleModeEnabled(enabled))); }
    @Override public void setDeviceVolume(IMediaController caller, int seq, int volume) { queueSessionTaskWithPlayerCommand(caller, seq, Player.COMMAND_SET_DEVICE_VOLUME, sendSessionResultSuccess(p -> p.setDeviceVolume(volume))); }
    @Override public void increaseDeviceVolume(IMediaController caller, int seq) { queueSessionTaskWithPlayerCommand(caller, seq, Player.COMMAND_ADJUST_DEVICE_VOLUME, sendSessionResultSuccess(Player::increaseDeviceVolume)); }
    @Override public void removeMediaItems(IMediaController caller, int seq, int fromIndex, int toIndex) { queueSessionTaskWithPlayerCommand(caller, seq, Player.COMMAND_CHANGE_MEDIA_ITEMS, sendSessionResultSuccess(p -> p.removeMediaItems(fromIndex, toIndex))); }
    @Override public void setPlaylistMetadata(IMediaController caller, int seq, MediaMetadata playlistMetadata) { queueSessionTaskWithPlayerCommand(caller, seq, Player.COMMAND_SET_PLAYLIST_METADATA, sendSessionResultSuccess(new w_2(playlistMetadata, 0))); }
    @Override public void setVideoSurface(IMediaController caller, int seq, @Nullable Surface surface) { queueSessionTaskWithPlayerCommand(caller, seq, Player.COMMAND_SET_VIDEO_SURFACE, sendSessionResultSuccess(new z2_2(surface))); }

    @Override
    public void setMediaItem(IMediaController caller, int seq, MediaItem mediaItem) {
        queueSessionTaskWithPlayerCommand(caller, seq, Player.COMMAND_SET_MEDIA_ITEM,
                handleMediaItemsWithStartPositionWhenReady(new z1_2(Collections.singletonList(mediaItem), 5)));
    }

    @Override
    public void setMediaItems(IMediaController caller, int seq, List<MediaItem> mediaItems) {
        queueSessionTaskWithPlayerCommand(caller, seq, Player.COMMAND_CHANGE_MEDIA_ITEMS,
                handleMediaItemsWithStartPositionWhenReady(new z1_2(mediaItems, 5)));
    }

    @Override
    public void setMediaItemsWithStartIndex(IMediaController caller, int seq, List<MediaItem> mediaItems, int startIndex, long startPositionMs) {
        queueSessionTaskWithPlayerCommand(caller, seq, Player.COMMAND_CHANGE_MEDIA_ITEMS, handleMediaItemsWithStartPositionWhenReady(
                (impl, controller, s) -> impl.onSetMediaItemsOnHandler(controller, mediaItems, startIndex, startPositionMs)));
    }

    @Override
    public void addMediaItem(IMediaController caller, int seq, MediaItem mediaItem) {
        addMediaItemsWithIndex(caller, seq, Integer.MAX_VALUE, Collections.singletonList(mediaItem));
    }

    @Override
    public void addMediaItemWithIndex(IMediaController caller, int seq, int index, MediaItem mediaItem) {
        addMediaItemsWithIndex(caller, seq, index, Collections.singletonList(mediaItem));
    }

    @Override
    public void addMediaItemsWithIndex(IMediaController caller, int seq, int index, List<MediaItem> mediaItems) {
        queueSessionTaskWithPlayerCommand(caller, seq, Player.COMMAND_CHANGE_MEDIA_ITEMS,
                new x1_2(0, new s1_2(mediaItems, 4), new t_2(this, index)));
    }

    @Override
    public void replaceMediaItem(IMediaController caller, int seq, int index, MediaItem mediaItem) {
        queueSessionTaskWithPlayerCommand(caller, seq, Player.COMMAND_CHANGE_MEDIA_ITEMS,
                new x1_2(0, new s1_2(Collections.singletonList(mediaItem), 4), new w_2(this, index)));
    }

    @Override
    public void onCustomCommand(IMediaController caller, int seq, SessionCommand command, Bundle args) {
        queueSessionTaskWithSessionCommand(caller, seq, command,
                (impl, controller, s) -> impl.onCustomCommandOnHandler(controller, command, args));
    }

    @Override
    public void setRating(IMediaController caller, int seq, Rating rating) {
        queueSessionTaskWithSessionCommand(caller, seq, new SessionCommand(SessionCommand.COMMAND_CODE_SESSION_SET_RATING),
                (impl, controller, s) -> impl.onSetRatingOnHandler(controller, rating));
    }

    @Override
    public void setRatingWithMediaId(IMediaController caller, int seq, String mediaId, Rating rating) {
        queueSessionTaskWithSessionCommand(caller, seq, new SessionCommand(SessionCommand.COMMAND_CODE_SESSION_SET_RATING),
                (impl, controller, s) -> impl.onSetRatingOnHandler(controller, mediaId, rating));
    }

    @Override
    public void getLibraryRoot(IMediaController caller, int seq, @Nullable MediaLibraryService.LibraryParams params) {
        queueLibraryTask(caller, seq, SessionCommand.COMMAND_CODE_LIBRARY_GET_LIBRARY_ROOT, new s1_2(params, 0));
    }

    @Override
    public void getItem(IMediaController caller, int seq, String mediaId) {
        queueLibraryTask(caller, seq, SessionCommand.COMMAND_CODE_LIBRARY_GET_ITEM, new z1_2(mediaId, 0));
    }

    @Override
    public void getChildren(IMediaController caller, int seq, String parentId, int page, int pageSize,
            @Nullable MediaLibraryService.LibraryParams params) {
        queueLibraryTask(caller, seq, SessionCommand.COMMAND_CODE_LIBRARY_GET_CHILDREN, new w6_2(page, parentId, pageSize, params));
    }

    @Override
    public void search(IMediaController caller, int seq, String query, @Nullable MediaLibraryService.LibraryParams params) {
        queueLibraryTask(caller, seq, SessionCommand.COMMAND_CODE_LIBRARY_SEARCH,
                (impl, controller, s) -> ((MediaLibrarySessionImpl) impl).onSearchOnHandler(controller, query, params));
    }

    @Override
    public void getSearchResult(IMediaController caller, int seq, String query, int page, int pageSize,
            @Nullable MediaLibraryService.LibraryParams params) {
        queueLibraryTask(caller, seq, SessionCommand.COMMAND_CODE_LIBRARY_GET_SEARCH_RESULT, (impl, controller, s) ->
                ((MediaLibrarySessionImpl) impl).onGetSearchResultOnHandler(controller, query, page, pageSize, params));
    }

    @Override
    public void subscribe(IMediaController caller, int seq, String parentId, @Nullable MediaLibraryService.LibraryParams params) {
        queueLibraryTask(caller, seq, SessionCommand.COMMAND_CODE_LIBRARY_SUBSCRIBE, new u4_2(parentId, params));
    }

    @Override
    public void unsubscribe(IMediaController caller, int seq, String parentId) {
        queueLibraryTask(caller, seq, SessionCommand.COMMAND_CODE_LIBRARY_UNSUBSCRIBE,
                (impl, controller, s) -> ((MediaLibrarySessionImpl) impl).onUnsubscribeOnHandler(controller, parentId));
    }

    private void queueSessionTaskWithPlayerCommand(IMediaController caller, int seq, int command, SessionTask<?> task) {
        sessionImpl.postOrRun(() -> {
            MediaSession.ControllerInfo controller = controllers.get(caller);
            if (controller == null) {
                return;
            }
            int resultCode = controller.availablePlayerCommands.contains(command)
                    ? sessionImpl.onPlayerCommandRequestOnHandler(controller, command)
                    : SessionResult.RESULT_ERROR_PERMISSION_DENIED;
            if (resultCode != SessionResult.RESULT_SUCCESS) {
                sendResult(controller, seq, new SessionResult(resultCode));
                return;
            }
            handleSessionTask(controller, seq, task);
        });
    }

    private void queueSessionTaskWithSessionCommand(IMediaController caller, int seq, SessionCommand command, SessionTask<?> task) {
        sessionImpl.postOrRun(() -> {
            MediaSession.ControllerInfo controller = controllers.get(caller);
            if (controller == null) {
                return;
            }
            if (!controller.availableSessionCommands.contains(command)) {
                sendResult(controller, seq, new SessionResult(SessionResult.RESULT_ERROR_PERMISSION_DENIED));
                return;
            }
            handleSessionTask(controller, seq, task);
        });
    }

    private void queueLibraryTask(IMediaController caller, int seq, int commandCode, SessionTask<?> task) {
        queueSessionTaskWithSessionCommand(caller, seq, new SessionCommand(commandCode), (impl, controller, s) ->
                Futures.catching((ListenableFuture<?>) task.run(impl, controller, s), Exception.class,
                        e -> LibraryResult.ofError(SessionResult.RESULT_ERROR_UNKNOWN), MoreExecutors.directExecutor()));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void handleSessionTask(MediaSession.ControllerInfo controller, int seq, SessionTask<?> task) {
        m_2 result = new m_2();
        result.setFuture((ListenableFuture) task.run(sessionImpl, controller, seq));
        Consumer sender = new x_2(controller, seq);
        result.addListener(() -> sender.accept(result), MoreExecutors.directExecutor());
    }

    private static void sendResult(MediaSession.ControllerInfo controller, int seq, Object result) {
        try {
            if (result instanceof LibraryResult) {
                controller.getControllerCb().onLibraryResult(seq, (LibraryResult<?>) result);
            } else {
                controller.getControllerCb().onSessionResult(seq, (SessionResult) result);
            }
        } catch (RemoteException e) {
            Log.w(TAG, "Controller is gone", e);
        }
    }

    private static SessionTask<ListenableFuture<SessionResult>> sendSessionResultSuccess(Consumer<PlayerWrapper> task) {
        return (impl, controller, seq) -> {
            task.accept(impl.getPlayerWrapper());
            return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_SUCCESS));
        };
    }

    private static SessionTask<ListenableFuture<SessionResult>> sendSessionResultSuccess(ControllerPlayerTask task) {
        return (impl, controller, seq) -> {
            task.run(impl.getPlayerWrapper(), controller);
            return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_SUCCESS));
        };
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static SessionTask<ListenableFuture<SessionResult>> handleMediaItemsWithStartPositionWhenReady(SessionTask<?> mediaItemsTask) {
        MediaItemsWithStartPositionPlayerTask playerTask = (player, items) -> {
            if (items.startIndex == INDEX_UNSET) {
                player.setMediaItems(items.mediaItems);
            } else {
                player.setMediaItems(items.mediaItems, items.startIndex, items.startPositionMs);
            }
        };
        return (impl, controller, seq) -> Util.transformFutureAsync(
                (ListenableFuture) mediaItemsTask.run(impl, controller, seq), new s_2(1, impl, controller, playerTask));
    }

    static void n0(MediaSessionStub stub, MediaSession.ControllerInfo controller, MediaSessionImpl impl, IMediaController caller) {
        try {
            if (impl.isReleased() || !impl.onConnectOnHandler(controller).isAccepted) {
                caller.onDisconnected(0);
                return;
            }
            stub.controllers.put(caller, controller);
            caller.onConnected(0, new ConnectionState(stub, controller.availableSessionCommands,
                    controller.availablePlayerCommands, impl.getSessionExtras(), impl.getPlayerInfo()));
            impl.getApplicationHandler().post(new y4_2(0, impl, controller));
        } catch (RemoteException e) {
            stub.controllers.remove(caller);
        }
    }

    static void i0(MediaSessionStub stub, IMediaController caller) {
        MediaSession.ControllerInfo controller = stub.controllers.remove(caller);
        if (controller != null) {
            new r3_2(3, stub.sessionImpl, controller).run();
        }
    }

    static void O0(MediaSession.ControllerInfo controller, int seq, m_2<?> future) {
        Object result;
        try {
            result = Futures.getDone(future);
        } catch (ExecutionException e) {
            result = new SessionResult(e.getCause() instanceof UnsupportedOperationException
                    ? SessionResult.RESULT_ERROR_NOT_SUPPORTED : SessionResult.RESULT_ERROR_UNKNOWN);
        }
        sendResult(controller, seq, result);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static ListenableFuture<SessionResult> f1(SessionTask<?> mediaItemsTask, MediaItemPlayerTask playerTask,
            MediaSessionImpl impl, MediaSession.ControllerInfo controller, int seq) {
        ListenableFuture<List<MediaItem>> mediaItems = (ListenableFuture) mediaItemsTask.run(impl, controller, seq);
        p_2<SessionResult> result = new p_2<>();
        Consumer<List<MediaItem>> applier = items -> playerTask.run(impl.getPlayerWrapper(), controller, items);
        mediaItems.addListener(new s3_2(1, impl, result, applier, mediaItems), impl::postOrRun);
        return result;
    }

    static ListenableFuture<SessionResult> B0(MediaSessionImpl impl, MediaSession.ControllerInfo controller,
            MediaItemsWithStartPositionPlayerTask playerTask, MediaSession.MediaItemsWithStartPosition mediaItems) {
        p_2<SessionResult> result = new p_2<>();
        ListenableFuture<MediaSession.MediaItemsWithStartPosition> ready = Futures.immediateFuture(mediaItems);
        Consumer<MediaSession.MediaItemsWithStartPosition> applier = items -> playerTask.run(impl.getPlayerWrapper(), items);
        ready.addListener(new s3_2(1, impl, result, applier, ready), impl::postOrRun);
        return result;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static void S0(MediaSessionImpl impl, p_2 result, Consumer consumer, ListenableFuture future) {
        if (impl.isReleased()) {
            result.set(new SessionResult(SessionResult.RESULT_ERROR_SESSION_DISCONNECTED));
            return;
        }
        try {
            consumer.accept(Futures.getDone(future));
            result.set(new SessionResult(SessionResult.RESULT_SUCCESS));
        } catch (ExecutionException e) {
            result.setException(e.getCause());
        }
    }

    static ListenableFuture<List<MediaItem>> r0(List<MediaItem> mediaItems, MediaSessionImpl impl,
            MediaSession.ControllerInfo controller, int seq) {
        return impl.onAddMediaItemsOnHandler(controller, mediaItems);
    }

    static ListenableFuture<MediaSession.MediaItemsWithStartPosition> w1(List<MediaItem> mediaItems, MediaSessionImpl impl,
            MediaSession.ControllerInfo controller, int seq) {
        return impl.onSetMediaItemsOnHandler(controller, mediaItems, INDEX_UNSET, TIME_UNSET);
    }

    static void p0(MediaSessionStub stub, int repeatMode, PlayerWrapper player, MediaSession.ControllerInfo controller) {
        player.setRepeatMode(repeatMode);
    }

    static void k1(MediaSessionStub stub, int index, PlayerWrapper player, MediaSession.ControllerInfo controller, List<MediaItem> mediaItems) {
        player.addMediaItems(Math.min(index, player.getCurrentTimeline().getWindowCount()), mediaItems);
    }

    static void W0(MediaSessionStub stub, int index, PlayerWrapper player, MediaSession.ControllerInfo controller, List<MediaItem> mediaItems) {
        player.removeMediaItems(index, index + 1);
        player.addMediaItems(index, mediaItems);
    }

    static void o1(MediaMetadata playlistMetadata, PlayerWrapper player) {
        player.setPlaylistMetadata(playlistMetadata);
    }

    static void y0(@Nullable Surface surface, PlayerWrapper player) {
        player.setVideoSurface(surface);
    }

    static ListenableFuture<LibraryResult<MediaItem>> g1(@Nullable MediaLibraryService.LibraryParams params,
            MediaLibrarySessionImpl impl, MediaSession.ControllerInfo controller, int seq) {
        return impl.onGetLibraryRootOnHandler(controller, params);
    }

    static ListenableFuture<LibraryResult<List<MediaItem>>> w0(String parentId, int page, int pageSize,
            @Nullable MediaLibraryService.LibraryParams params, MediaLibrarySessionImpl impl, MediaSession.ControllerInfo controller, int seq) {
        return impl.onGetChildrenOnHandler(controller, parentId, page, pageSize, params);
    }

    static ListenableFuture<LibraryResult<MediaItem>> M0(String mediaId, MediaLibrarySessionImpl impl,
            MediaSession.ControllerInfo controller, int seq) {
        return impl.onGetItemOnHandler(controller, mediaId);
    }

    static ListenableFuture<LibraryResult<Void>> v0(String parentId, @Nullable MediaLibraryService.LibraryParams params,
            MediaLibrarySessionImpl impl, MediaSession.ControllerInfo controller, int seq) {
        return impl.onSubscribeOnHandler(controller, parentId, params);
    }

    /** A request run on the session's thread; it gives the future of its result. */
    interface SessionTask<T> {
        T run(MediaSessionImpl sessionImpl, MediaSession.ControllerInfo controller, int seq);
    }

    /** A player command that needs to know the calling controller. */
    interface ControllerPlayerTask {
        void run(PlayerWrapper player, MediaSession.ControllerInfo controller);
    }

    /** Applies resolved media items to the player. */
    interface MediaItemPlayerTask {
        void run(PlayerWrapper player, MediaSession.ControllerInfo controller, List<MediaItem> mediaItems);
    }

    /** Applies resolved media items with their start position to the player. */
    interface MediaItemsWithStartPositionPlayerTask {
        void run(PlayerWrapper player, MediaSession.MediaItemsWithStartPosition mediaItems);
    }

    /** Carries session events to a controller of this library. */
    private static final class Controller2Cb implements MediaSession.ControllerCb {
        private final IMediaController iController;

        Controller2Cb(IMediaController iController) {
            this.iController = iController;
        }

        @Override public void onDisconnected(int seq) throws RemoteException { iController.onDisconnected(seq); }
        @Override public void onSessionResult(int seq, SessionResult result) throws RemoteException { iController.onSessionResult(seq, result); }
        @Override public void onLibraryResult(int seq, LibraryResult<?> result) throws RemoteException { iController.onLibraryResult(seq, result); }
        @Override public void sendCustomCommand(int seq, SessionCommand command, Bundle args) throws RemoteException { iController.onCustomCommand(seq, command, args); }
        @Override public void onSessionExtrasChanged(int seq, Bundle extras) throws RemoteException { iController.onExtrasChanged(seq, extras); }

        @Override
        public void onPlayerInfoChanged(int seq, PlayerInfo playerInfo, Player.Commands availableCommands,
                boolean excludeTimeline, boolean excludeTracks, int controllerInterfaceVersion) throws RemoteException {
            iController.onPlayerInfoChanged(seq, playerInfo, new PlayerInfo.BundlingExclusions(excludeTimeline));
        }

        @Override
        public void onTimelineChanged(int seq, Timeline timeline, int reason) {
            try {
                iController.onTimelineChanged(seq, timeline.getMediaItems(), reason);
            } catch (RemoteException e) {
                Log.w(TAG, "Controller is gone", e);
            }
        }

        @Override
        public void onAvailableCommandsChangedFromSession(int seq, SessionCommands sessionCommands, Player.Commands playerCommands)
                throws RemoteException {
            iController.onAvailableCommandsChangedFromSession(seq, sessionCommands, playerCommands);
        }

        @Override
        public void onChildrenChanged(int seq, String parentId, int itemCount, @Nullable MediaLibraryService.LibraryParams params)
                throws RemoteException {
            iController.onChildrenChanged(seq, parentId, itemCount, params == null ? null : params.toBundle());
        }

        @Override
        public void onSearchResultChanged(int seq, String query, int itemCount, @Nullable MediaLibraryService.LibraryParams params)
                throws RemoteException {
            iController.onSearchResultChanged(seq, query, itemCount, params == null ? null : params.toBundle());
        }
    }
}
