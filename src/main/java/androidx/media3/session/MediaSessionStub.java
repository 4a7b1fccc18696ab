/*
 * Receives the calls of bound controllers and answers each one by its sequence number. Every
 * request is posted to the session's thread by queueSessionTask, which looks up the caller, checks
 * the needed session or player command, and either replies with an error or runs the task through
 * handleSessionTask. That path waits for the task's future and sends a SessionResult or
 * LibraryResult back through the controller's callback. Player tasks reply with success right
 * after the player call. Media item tasks first wait for the app's callback to resolve the items,
 * then apply them on the session's thread. A caller must be accepted through connect before any
 * other request is answered.
 */
package androidx.media3.session;

import android.os.*;
import android.view.Surface;
import androidx.annotation.Nullable;
import androidx.media3.common.util.*;
import androidx.media3.common.*;
import androidx.media3.session.MediaLibraryService.LibraryParams;
import androidx.media3.session.MediaSession.*;
import com.google.common.util.concurrent.*;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.*;

/** Runs each controller's request on the session's thread and answers it. */
final class MediaSessionStub extends Binder implements IMediaSession {
    /**
     * Start index meaning none was given; items are then set without a start position.
     */
    private static final int INDEX_UNSET = -1;
    /**
     * Start position paired with INDEX_UNSET when the app is asked to resolve items set without
     * one.
     */
    private static final long TIME_UNSET = Long.MIN_VALUE + 1;
    private static final SessionCommand SET_RATING_COMMAND = new SessionCommand(SessionCommand.COMMAND_CODE_SESSION_SET_RATING);

    private final MediaSessionImpl sessionImpl;
    /**
     * Keyed by the controller's binder; an entry exists only between an accepted connect and its
     * removal, and iteration follows connection order.
     */
    private final Map<IMediaController, ControllerInfo> controllers = new LinkedHashMap<>();

    MediaSessionStub(MediaSessionImpl sessionImpl) { this.sessionImpl = sessionImpl; }

    List<ControllerInfo> getConnectedControllers() { return new ArrayList<>(controllers.values()); }

    void release() {
        // Each controller is told of the disconnect before its entry is removed.
        getConnectedControllers().forEach(controller -> sessionImpl.dispatchRemoteControllerTaskWithoutReply(controller, (cb, seq) -> cb.onDisconnected(seq)));
        // Keys are copied first because removeController changes the map during the loop.
        new ArrayList<>(controllers.keySet()).forEach(caller -> removeController(this, caller));
    }

    @Override
    public void connect(IMediaController caller, int seq, String packageName) {
        // The callback wraps the caller's binder; the connection itself is handled on the
        // session's thread.
        sessionImpl.postOrRun(new s3_2(2, this, new ControllerInfo(packageName, new Controller2Cb(caller)), sessionImpl, caller));
    }

    @Override public void release(IMediaController caller, int seq) { sessionImpl.postOrRun(new y4_2(1, this, caller)); }
    @Override public void play(IMediaController caller, int seq) { queuePlayerTask(caller, seq, Player.COMMAND_PLAY_PAUSE, Player::play); }
    @Override public void pause(IMediaController caller, int seq) { queuePlayerTask(caller, seq, Player.COMMAND_PLAY_PAUSE, Player::pause); }
    @Override public void prepare(IMediaController caller, int seq) { queuePlayerTask(caller, seq, Player.COMMAND_PREPARE, Player::prepare); }
    @Override public void stop(IMediaController caller, int seq) { queuePlayerTask(caller, seq, Player.COMMAND_STOP, Player::stop); }
    @Override public void seekToDefaultPosition(IMediaController caller, int seq) { queuePlayerTask(caller, seq, Player.COMMAND_SEEK_TO_DEFAULT_POSITION, p -> p.seekToDefaultPosition()); }
    @Override public void seekToDefaultPositionWithMediaItemIndex(IMediaController caller, int seq, int mediaItemIndex) { queuePlayerTask(caller, seq, Player.COMMAND_SEEK_TO_MEDIA_ITEM, p -> p.seekToDefaultPosition(mediaItemIndex)); }
    @Override public void seekTo(IMediaController caller, int seq, long positionMs) { queuePlayerTask(caller, seq, Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM, p -> p.seekTo(positionMs)); }
    @Override public void seekToPreviousMediaItem(IMediaController caller, int seq) { queuePlayerTask(caller, seq, Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM, new q6_2()); }
    @Override public void seekToNext(IMediaController caller, int seq) { queuePlayerTask(caller, seq, Player.COMMAND_SEEK_TO_NEXT, new v6_2()); }
    @Override public void setRepeatMode(IMediaController caller, int seq, int repeatMode) { queueSessionTask(caller, seq, Player.COMMAND_SET_REPEAT_MODE, null, sendSessionResultSuccess(new u1_2(this, repeatMode))); }
    @Override public void setShuffleModeEnabled(IMediaController caller, int seq, boolean enabled) { queuePlayerTask(caller, seq, Player.COMMAND_SET_SHUFFLE_MODE, p -> p.setShuffleModeEnabled(enabled)); }
    @Override public void setDeviceVolume(IMediaController caller, int seq, int volume) { queuePlayerTask(caller, seq, Player.COMMAND_SET_DEVICE_VOLUME, p -> p.setDeviceVolume(volume)); }
    @Override public void increaseDeviceVolume(IMediaController caller, int seq) { queuePlayerTask(caller, seq, Player.COMMAND_ADJUST_DEVICE_VOLUME, Player::increaseDeviceVolume); }
    @Override public void removeMediaItems(IMediaController caller, int seq, int fromIndex, int toIndex) { queuePlayerTask(caller, seq, Player.COMMAND_CHANGE_MEDIA_ITEMS, p -> p.removeMediaItems(fromIndex, toIndex)); }
    @Override public void setPlaylistMetadata(IMediaController caller, int seq, MediaMetadata playlistMetadata) { queuePlayerTask(caller, seq, Player.COMMAND_SET_PLAYLIST_METADATA, new w_2(playlistMetadata, 0)); }
    @Override public void setVideoSurface(IMediaController caller, int seq, @Nullable Surface surface) { queuePlayerTask(caller, seq, Player.COMMAND_SET_VIDEO_SURFACE, new z2_2(surface)); }
    /**
     * Setting one item needs only COMMAND_SET_MEDIA_ITEM, while the list forms need
     * COMMAND_CHANGE_MEDIA_ITEMS.
     */
    @Override public void setMediaItem(IMediaController caller, int seq, MediaItem mediaItem) { queueSessionTask(caller, seq, Player.COMMAND_SET_MEDIA_ITEM, null, handleMediaItemsWithStartPositionWhenReady(new z1_2(List.of(mediaItem), 5))); }
    @Override public void setMediaItems(IMediaController caller, int seq, List<MediaItem> mediaItems) { queueSessionTask(caller, seq, Player.COMMAND_CHANGE_MEDIA_ITEMS, null, handleMediaItemsWithStartPositionWhenReady(new z1_2(mediaItems, 5))); }

    @Override
    public void setMediaItemsWithStartIndex(IMediaController caller, int seq, List<MediaItem> mediaItems, int startIndex, long startPositionMs) {
        // The app's callback may change the items, start index and position before they are
        // applied.
        queueSessionTask(caller, seq, Player.COMMAND_CHANGE_MEDIA_ITEMS, null, handleMediaItemsWithStartPositionWhenReady((impl, controller, s) -> impl.onSetMediaItemsOnHandler(controller, mediaItems, startIndex, startPositionMs)));
    }

    /**
     * Integer.MAX_VALUE is clamped to the item count in addMediaItemsOnPlayer, so this appends.
     */
    @Override public void addMediaItem(IMediaController caller, int seq, MediaItem mediaItem) { addMediaItemsWithIndex(caller, seq, Integer.MAX_VALUE, List.of(mediaItem)); }
    @Override public void addMediaItemWithIndex(IMediaController caller, int seq, int index, MediaItem mediaItem) { addMediaItemsWithIndex(caller, seq, index, List.of(mediaItem)); }
    @Override public void addMediaItemsWithIndex(IMediaController caller, int seq, int index, List<MediaItem> mediaItems) { queueSessionTask(caller, seq, Player.COMMAND_CHANGE_MEDIA_ITEMS, null, new x1_2(0, new s1_2(mediaItems, 4), new t_2(this, index))); }
    @Override public void replaceMediaItem(IMediaController caller, int seq, int index, MediaItem mediaItem) { queueSessionTask(caller, seq, Player.COMMAND_CHANGE_MEDIA_ITEMS, null, new x1_2(0, new s1_2(List.of(mediaItem), 4), new w_2(this, index))); }
    @Override public void onCustomCommand(IMediaController caller, int seq, SessionCommand command, Bundle args) { queueSessionTask(caller, seq, 0, command, (impl, controller, s) -> impl.onCustomCommandOnHandler(controller, command, args)); }
    @Override public void setRating(IMediaController caller, int seq, Rating rating) { queueSessionTask(caller, seq, 0, SET_RATING_COMMAND, (impl, controller, s) -> impl.onSetRatingOnHandler(controller, rating)); }
    @Override public void setRatingWithMediaId(IMediaController caller, int seq, String mediaId, Rating rating) { queueSessionTask(caller, seq, 0, SET_RATING_COMMAND, (impl, controller, s) -> impl.onSetRatingOnHandler(controller, mediaId, rating)); }
    @Override public void getLibraryRoot(IMediaController caller, int seq, @Nullable LibraryParams params) { queueLibraryTask(caller, seq, SessionCommand.COMMAND_CODE_LIBRARY_GET_LIBRARY_ROOT, new s1_2(params, 0)); }
    @Override public void getItem(IMediaController caller, int seq, String mediaId) { queueLibraryTask(caller, seq, SessionCommand.COMMAND_CODE_LIBRARY_GET_ITEM, new z1_2(mediaId, 0)); }
    @Override public void getChildren(IMediaController caller, int seq, String parentId, int page, int pageSize, @Nullable LibraryParams params) { queueLibraryTask(caller, seq, SessionCommand.COMMAND_CODE_LIBRARY_GET_CHILDREN, new w6_2(page, parentId, pageSize, params)); }
    /**
     * The cast requires a library session; like the other library calls, this is answered with a
     * LibraryResult.
     */
    @Override public void search(IMediaController caller, int seq, String query, @Nullable LibraryParams params) { queueLibraryTask(caller, seq, SessionCommand.COMMAND_CODE_LIBRARY_SEARCH, (impl, controller, s) -> ((MediaLibrarySessionImpl) impl).onSearchOnHandler(controller, query, params)); }

    @Override
    public void getSearchResult(IMediaController caller, int seq, String query, int page, int pageSize, @Nullable LibraryParams params) {
        queueLibraryTask(caller, seq, SessionCommand.COMMAND_CODE_LIBRARY_GET_SEARCH_RESULT, (impl, controller, s) -> ((MediaLibrarySessionImpl) impl).onGetSearchResultOnHandler(controller, query, page, pageSize, params));
    }

    @Override public void subscribe(IMediaController caller, int seq, String parentId, @Nullable LibraryParams params) { queueLibraryTask(caller, seq, SessionCommand.COMMAND_CODE_LIBRARY_SUBSCRIBE, new u4_2(parentId, params)); }
    @Override public void unsubscribe(IMediaController caller, int seq, String parentId) { queueLibraryTask(caller, seq, SessionCommand.COMMAND_CODE_LIBRARY_UNSUBSCRIBE, (impl, controller, s) -> ((MediaLibrarySessionImpl) impl).onUnsubscribeOnHandler(controller, parentId)); }

    /**
     * The reply is sent as success as soon as the player call returns; nothing about the player's
     * later state is reported.
     */
    private void queuePlayerTask(IMediaController caller, int seq, int playerCommand, Consumer<PlayerWrapper> task) { queueSessionTask(caller, seq, playerCommand, null, sendSessionResultSuccess((player, controller) -> task.accept(player))); }

    /**
     * Library calls are gated by a session command built from the code. A failed future becomes an
     * error LibraryResult with RESULT_ERROR_UNKNOWN, so the controller still gets a library reply.
     */
    private void queueLibraryTask(IMediaController caller, int seq, int commandCode, SessionTask<?> task) {
        queueSessionTask(caller, seq, 0, new SessionCommand(commandCode), (impl, controller, s) ->
                Futures.catching((ListenableFuture<?>) task.run(impl, controller, s), Exception.class, e -> LibraryResult.ofError(SessionResult.RESULT_ERROR_UNKNOWN), MoreExecutors.directExecutor()));
    }

    /**
     * A session command passes only if the controller holds it, and the player command is then
     * ignored. A player command must be available and approved by the app's request callback,
     * whose code is passed on as is. For example, a controller lacking COMMAND_STOP gets
     * RESULT_ERROR_PERMISSION_DENIED without the app being asked.
     */
    private void queueSessionTask(IMediaController caller, int seq, int playerCommand, @Nullable SessionCommand sessionCommand, SessionTask<?> task) {
        sessionImpl.postOrRun(() -> {
            ControllerInfo controller = controllers.get(caller);
            // Requests from a caller that never connected, or was removed, are dropped with no
            // reply.
            if (controller == null) { return; }
            int resultCode = sessionCommand != null ? (controller.availableSessionCommands.contains(sessionCommand) ? SessionResult.RESULT_SUCCESS : SessionResult.RESULT_ERROR_PERMISSION_DENIED)
                    : controller.availablePlayerCommands.contains(playerCommand) ? sessionImpl.onPlayerCommandRequestOnHandler(controller, playerCommand) : SessionResult.RESULT_ERROR_PERMISSION_DENIED;
            if (resultCode != SessionResult.RESULT_SUCCESS) {
                // Library codes start at COMMAND_CODE_LIBRARY_GET_LIBRARY_ROOT, so those commands
                // get their error as a LibraryResult and all others as a SessionResult.
                sendResult(controller, seq, sessionCommand != null && sessionCommand.commandCode >= SessionCommand.COMMAND_CODE_LIBRARY_GET_LIBRARY_ROOT ? LibraryResult.ofError(resultCode) : new SessionResult(resultCode));
            } else { handleSessionTask(controller, seq, task); }
            // Every player command request, approved or denied, schedules a player info update.
            if (sessionCommand == null) { sessionImpl.schedulePlayerInfoUpdate(); }
        });
    }

    /**
     * The settable future mirrors the task's future, and the listener runs on whatever thread
     * completes it; every task must therefore return a ListenableFuture, whatever its declared
     * type.
     */
    private void handleSessionTask(ControllerInfo controller, int seq, SessionTask<?> task) {
        SettableFuture result = SettableFuture.create();
        result.setFuture((ListenableFuture) task.run(sessionImpl, controller, seq));
        result.addListener(() -> new x_2(controller, seq).accept(result), MoreExecutors.directExecutor());
    }

    private static void sendResult(ControllerInfo controller, int seq, Object result) {
        // The kind of reply is chosen by the result's runtime type.
        MediaSessionImpl.runRemoteControllerTask(controller.getControllerCb(), (cb, s) -> { if (result instanceof LibraryResult) { cb.onLibraryResult(seq, (LibraryResult<?>) result); } else { cb.onSessionResult(seq, (SessionResult) result); } });
    }

    private static SessionTask<ListenableFuture<SessionResult>> sendSessionResultSuccess(ControllerPlayerTask task) {
        // The player task runs synchronously; if it throws, the exception leaves run instead of
        // becoming a result.
        return (impl, controller, seq) -> { task.run(impl.getPlayerWrapper(), controller); return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_SUCCESS)); };
    }

    private static SessionTask<ListenableFuture<SessionResult>> handleMediaItemsWithStartPositionWhenReady(SessionTask<?> mediaItemsTask) {
        // Without a start index, the player picks its own start; otherwise the items start at the
        // given index and position.
        MediaItemsWithStartPositionPlayerTask playerTask = (player, items) -> { if (items.startIndex == INDEX_UNSET) { player.setMediaItems(items.mediaItems); } else { player.setMediaItems(items.mediaItems, items.startIndex, items.startPositionMs); } };
        return (impl, controller, seq) -> Util.transformFutureAsync((ListenableFuture) mediaItemsTask.run(impl, controller, seq), new s_2(1, impl, controller, playerTask));
    }

    /**
     * The listener runs through postOrRun, so it reaches the player on the session's thread once
     * the input future completes; it receives the result future, and nothing else here completes
     * that future.
     */
    private static <T> ListenableFuture<SessionResult> applyWhenReady(MediaSessionImpl impl, ListenableFuture<T> future, Consumer<T> applier) {
        SettableFuture<SessionResult> result = SettableFuture.create();
        future.addListener(new s3_2(1, impl, result, applier, future), impl::postOrRun);
        return result;
    }

    static void handleConnect(MediaSessionStub stub, ControllerInfo controller, MediaSessionImpl impl, IMediaController caller) {
        try {
            // A released session or a rejected connection is answered with onDisconnected at
            // sequence 0, and the map is left unchanged.
            if (impl.isReleased() || !impl.onConnectOnHandler(controller).isAccepted) { caller.onDisconnected(0); return; }
            // The entry is added before replying; if the reply's binder call throws
            // RemoteException, the entry is removed again.
            stub.controllers.put(caller, controller);
            // The connection state carries this stub as the binder, the granted commands, the
            // session extras and a fresh player snapshot.
            caller.onConnected(0, new ConnectionState(stub, controller.availableSessionCommands, controller.availablePlayerCommands, impl.getSessionExtras(), impl.getPlayerWrapper().createPlayerInfo()));
            impl.getApplicationHandler().post(new y4_2(0, impl, controller));
        } catch (RemoteException e) { stub.controllers.remove(caller); }
    }

    static void removeController(MediaSessionStub stub, IMediaController caller) {
        ControllerInfo controller = stub.controllers.remove(caller);
        // Only a controller that was registered triggers the follow-up task, which runs at once on
        // the calling thread.
        if (controller != null) { new r3_2(3, stub.sessionImpl, controller).run(); }
    }

    /**
     * Expects a completed future. A failure whose cause is UnsupportedOperationException maps to
     * RESULT_ERROR_NOT_SUPPORTED. Other failures and cancellation map to RESULT_ERROR_UNKNOWN,
     * always as a SessionResult.
     */
    static void sendFutureResult(ControllerInfo controller, int seq, SettableFuture<?> future) {
        Object result;
        try { result = Futures.getDone(future); } catch (ExecutionException | CancellationException e) {
            result = new SessionResult(e.getCause() instanceof UnsupportedOperationException ? SessionResult.RESULT_ERROR_NOT_SUPPORTED : SessionResult.RESULT_ERROR_UNKNOWN);
        }
        sendResult(controller, seq, result);
    }

    static ListenableFuture<SessionResult> handleMediaItemsWhenReady(SessionTask<?> mediaItemsTask, MediaItemPlayerTask playerTask, MediaSessionImpl impl, ControllerInfo controller, int seq) {
        // The unchecked cast requires the task to yield a future of a media item list.
        return applyWhenReady(impl, (ListenableFuture<List<MediaItem>>) mediaItemsTask.run(impl, controller, seq), items -> playerTask.run(impl.getPlayerWrapper(), controller, items));
    }

    static ListenableFuture<SessionResult> handleMediaItemsWithStartPosition(MediaSessionImpl impl, ControllerInfo controller, MediaItemsWithStartPositionPlayerTask playerTask, MediaItemsWithStartPosition mediaItems) {
        // The items are already known; the immediate future is routed through applyWhenReady only
        // for its thread hop and result handling.
        return applyWhenReady(impl, Futures.immediateFuture(mediaItems), items -> playerTask.run(impl.getPlayerWrapper(), items));
    }

    static void applyAndSetResult(MediaSessionImpl impl, SettableFuture result, Consumer consumer, ListenableFuture future) {
        // After release, the player is left alone and the reply is
        // RESULT_ERROR_SESSION_DISCONNECTED.
        if (impl.isReleased()) { result.set(new SessionResult(SessionResult.RESULT_ERROR_SESSION_DISCONNECTED)); return; }
        // A failed input fails the result with the original cause, and a cancelled one cancels it;
        // success is set only after the consumer returns.
        try { consumer.accept(Futures.getDone(future)); result.set(new SessionResult(SessionResult.RESULT_SUCCESS)); } catch (ExecutionException e) { result.setException(e.getCause()); } catch (CancellationException e) { result.cancel(false); }
    }

    static ListenableFuture<List<MediaItem>> onAddMediaItems(List<MediaItem> mediaItems, MediaSessionImpl impl, ControllerInfo controller, int seq) { return impl.onAddMediaItemsOnHandler(controller, mediaItems); }
    /**
     * Plain set calls ask the app with neither a start index nor a start position.
     */
    static ListenableFuture<MediaItemsWithStartPosition> onSetMediaItems(List<MediaItem> mediaItems, MediaSessionImpl impl, ControllerInfo controller, int seq) { return impl.onSetMediaItemsOnHandler(controller, mediaItems, INDEX_UNSET, TIME_UNSET); }
    static void setRepeatModeOnPlayer(MediaSessionStub stub, int repeatMode, PlayerWrapper player, ControllerInfo controller) { player.setRepeatMode(repeatMode); }
    /**
     * Clamps the insertion point: with three items, index 7 or Integer.MAX_VALUE becomes 3, the
     * end.
     */
    static void addMediaItemsOnPlayer(MediaSessionStub stub, int index, PlayerWrapper player, ControllerInfo controller, List<MediaItem> mediaItems) { player.addMediaItems(Math.min(index, player.getCurrentTimeline().getWindowCount()), mediaItems); }
    /**
     * Inserts after the old item, then removes it: replacing index 1 in [A, B, C] with [X] gives
     * [A, B, X, C] and then [A, X, C].
     */
    static void replaceMediaItemOnPlayer(MediaSessionStub stub, int index, PlayerWrapper player, ControllerInfo controller, List<MediaItem> mediaItems) { player.addMediaItems(index + 1, mediaItems); player.removeMediaItems(index, index + 1); }
    static void setPlaylistMetadataOnPlayer(MediaMetadata playlistMetadata, PlayerWrapper player) { player.setPlaylistMetadata(playlistMetadata); }
    static void setVideoSurfaceOnPlayer(@Nullable Surface surface, PlayerWrapper player) { player.setVideoSurface(surface); }
    static ListenableFuture<LibraryResult<MediaItem>> onGetLibraryRoot(@Nullable LibraryParams params, MediaLibrarySessionImpl impl, ControllerInfo controller, int seq) { return impl.onGetLibraryRootOnHandler(controller, params); }

    static ListenableFuture<LibraryResult<List<MediaItem>>> onGetChildren(String parentId, int page, int pageSize, @Nullable LibraryParams params, MediaLibrarySessionImpl impl, ControllerInfo controller, int seq) { return impl.onGetChildrenOnHandler(controller, parentId, page, pageSize, params); }
    static ListenableFuture<LibraryResult<MediaItem>> onGetItem(String mediaId, MediaLibrarySessionImpl impl, ControllerInfo controller, int seq) { return impl.onGetItemOnHandler(controller, mediaId); }
    static ListenableFuture<LibraryResult<Void>> onSubscribe(String parentId, @Nullable LibraryParams params, MediaLibrarySessionImpl impl, ControllerInfo controller, int seq) { return impl.onSubscribeOnHandler(controller, parentId, params); }

    /**
     * seq is the request's sequence number; handleSessionTask treats the returned value as a
     * ListenableFuture.
     */
    interface SessionTask<T> { T run(MediaSessionImpl sessionImpl, ControllerInfo controller, int seq); }
    interface ControllerPlayerTask { void run(PlayerWrapper player, ControllerInfo controller); }
    interface MediaItemPlayerTask { void run(PlayerWrapper player, ControllerInfo controller, List<MediaItem> mediaItems); }
    interface MediaItemsWithStartPositionPlayerTask { void run(PlayerWrapper player, MediaItemsWithStartPosition mediaItems); }

    /**
     * Forwards each session callback to the controller's binder, turning library params into a
     * bundle or null.
     */
    private record Controller2Cb(IMediaController iController) implements ControllerCb {
        @Override public void onDisconnected(int seq) throws RemoteException { iController.onDisconnected(seq); }
        @Override public void onSessionResult(int seq, SessionResult result) throws RemoteException { iController.onSessionResult(seq, result); }
        @Override public void onLibraryResult(int seq, LibraryResult<?> result) throws RemoteException { iController.onLibraryResult(seq, result); }
        @Override public void sendCustomCommand(int seq, SessionCommand command, Bundle args) throws RemoteException { iController.onCustomCommand(seq, command, args); }
        @Override public void onSessionExtrasChanged(int seq, Bundle extras) throws RemoteException { iController.onExtrasChanged(seq, extras); }
        @Override public void onAvailableCommandsChangedFromSession(int seq, SessionCommands sessionCommands, Player.Commands playerCommands) throws RemoteException { iController.onAvailableCommandsChangedFromSession(seq, sessionCommands, playerCommands); }
        @Override public void onChildrenChanged(int seq, String parentId, int itemCount, @Nullable LibraryParams params) throws RemoteException { iController.onChildrenChanged(seq, parentId, itemCount, params == null ? null : params.toBundle()); }
        @Override public void onSearchResultChanged(int seq, String query, int itemCount, @Nullable LibraryParams params) throws RemoteException { iController.onSearchResultChanged(seq, query, itemCount, params == null ? null : params.toBundle()); }

        /**
         * Only the timeline exclusion is sent; the commands, the track exclusion and the interface
         * version are not.
         */
        @Override public void onPlayerInfoChanged(int seq, PlayerInfo playerInfo, Player.Commands availableCommands, boolean excludeTimeline, boolean excludeTracks, int controllerInterfaceVersion) throws RemoteException { iController.onPlayerInfoChanged(seq, playerInfo, new PlayerInfo.BundlingExclusions(excludeTimeline)); }
        /**
         * Unlike the other calls, a failed binder call is swallowed here, and only the timeline's
         * media items are sent.
         */
        @Override public void onTimelineChanged(int seq, Timeline timeline, int reason) { try { iController.onTimelineChanged(seq, timeline.getMediaItems(), reason); } catch (RemoteException ignored) { } }
    }
}
