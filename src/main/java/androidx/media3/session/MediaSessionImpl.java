/*
 * Runs a session: it owns the wrapped player, the MediaSessionStub and MediaSessionLegacyStub
 * through which controllers connect, and a Handler on the player's application looper. App calls
 * from MediaSession and events from the player listener become RemoteControllerTasks. These run
 * against each connected controller's ControllerCb and against the legacy broadcast channel, with
 * RemoteException discarded. Controller requests are answered by the OnHandler methods, which
 * consult the app's Callback. Player swaps, release and player-info pushes happen on the
 * application thread. A player-info push that finds the session live, and each release, notify the
 * MediaSessionListener that MediaNotificationManager uses to refresh notifications.
 */
package androidx.media3.session;

import android.content.*;
import android.os.*;
import android.view.KeyEvent;
import androidx.annotation.Nullable;
import androidx.media3.common.*;
import androidx.media3.session.MediaSession.*;
import com.google.common.util.concurrent.*;
import java.util.List;

/** Holds a session's player, its controllers and the platform session. */
class MediaSessionImpl {
    private final MediaSession instance;
    private final Context context;
    private final String id;
    private final Callback callback;
    /**
     * Created once from the first player's application looper and never replaced, even by
     * setPlayer.
     */
    private final Handler applicationHandler;
    private final MediaSessionStub sessionStub;
    /**
     * Built around sessionStub, so controllers built from this token reach that stub.
     */
    private final SessionToken token;
    private final MediaSessionLegacyStub sessionLegacyStub;
    /**
     * Replaced together with playerListener by attachPlayer; playerListener is always the listener
     * registered on this wrapper.
     */
    private PlayerWrapper playerWrapper;
    private PlayerListener playerListener;
    private Bundle sessionExtras = Bundle.EMPTY;
    /**
     * Null until MediaNotificationManager sets it, and set back to null when the session is
     * removed there.
     */
    @Nullable private MediaSessionListener mediaSessionListener;
    /**
     * Coalesces player events into one posted update; reset at the start of
     * dispatchPlayerInfoUpdate.
     */
    private boolean playerInfoUpdatePending;
    /**
     * Set once and never cleared; guards release against repeats and stops later info pushes.
     */
    private boolean released;

    MediaSessionImpl(MediaSession instance, Context context, String id, Player player, Callback callback) {
        this.instance = instance; this.context = context; this.id = id; this.callback = callback;
        applicationHandler = new Handler(player.getApplicationLooper());
        // The order matters: the token needs sessionStub, and attachPlayer posts work to
        // sessionLegacyStub, so both must exist first.
        sessionStub = new MediaSessionStub(this);
        token = new SessionToken(sessionStub);
        sessionLegacyStub = new MediaSessionLegacyStub(this);
        attachPlayer(new PlayerWrapper(player));
    }

    /**
     * The new listener captures this wrapper, so its events keep referring to it. The wrapper is
     * then handed to the legacy stub through postOrRun, inline when already on the application
     * thread.
     */
    private void attachPlayer(PlayerWrapper newPlayerWrapper) {
        playerWrapper = newPlayerWrapper;
        playerListener = new PlayerListener(newPlayerWrapper);
        newPlayerWrapper.addListener(playerListener);
        postOrRun(new w5_2(sessionLegacyStub, newPlayerWrapper, 0));
    }

    Context getContext() { return context; }
    String getId() { return id; }
    SessionToken getToken() { return token; }
    android.media.session.MediaSession.Token getPlatformToken() { return sessionLegacyStub.getSessionToken(); }
    MediaSessionStub getSessionStub() { return sessionStub; }
    MediaSessionLegacyStub getSessionLegacyStub() { return sessionLegacyStub; }
    PlayerWrapper getPlayerWrapper() { return playerWrapper; }
    Handler getApplicationHandler() { return applicationHandler; }
    boolean isReleased() { return released; }
    Bundle getSessionExtras() { return sessionExtras; }
    void setMediaSessionListener(@Nullable MediaSessionListener listener) { mediaSessionListener = listener; }

    /**
     * Inline on the application thread, posted otherwise. From another thread the runnable runs
     * later, so its effect is not visible when the call returns.
     */
    void postOrRun(Runnable runnable) { if (Looper.myLooper() == applicationHandler.getLooper()) { runnable.run(); } else { applicationHandler.post(runnable); } }

    /**
     * Legacy controllers are appended to the list object that sessionStub returned.
     */
    List<ControllerInfo> getConnectedControllers() { List<ControllerInfo> controllers = sessionStub.getConnectedControllers(); controllers.addAll(sessionLegacyStub.getConnectedControllers()); return controllers; }

    /**
     * Compared by reference: the same player again does nothing, and a new wrapper is made before
     * the swap is posted.
     */
    void setPlayer(Player player) { if (player != playerWrapper.getWrappedPlayer()) { postOrRun(new r3_2(2, this, new PlayerWrapper(player))); } }
    /**
     * released reads true at once, while the teardown itself runs on the application thread.
     */
    void release() { if (!released) { released = true; postOrRun(new s4_2(this, 0)); } }

    void sendCustomCommand(ControllerInfo controller, SessionCommand command, Bundle args) { dispatchRemoteControllerTaskWithoutReply(controller, new u4_2(command, args)); }
    void broadcastCustomCommand(SessionCommand command, Bundle args) { dispatchRemoteControllerTaskWithoutReply(new y2_2(command, args)); }

    /**
     * The copy is what gets stored and sent, so later changes to the caller's Bundle are not seen.
     */
    void setSessionExtras(Bundle extras) { sessionExtras = new Bundle(extras); dispatchRemoteControllerTaskWithoutReply(new z1_2(sessionExtras, 0)); }

    /**
     * Stored before dispatch, so later permission checks see the new sets even if delivery fails.
     */
    void setAvailableCommands(ControllerInfo controller, SessionCommands sessionCommands, Player.Commands playerCommands) {
        controller.availableSessionCommands = sessionCommands;
        controller.availablePlayerCommands = playerCommands;
        dispatchRemoteControllerTaskWithoutReply(controller, (cb, seq) -> cb.onAvailableCommandsChangedFromSession(seq, sessionCommands, playerCommands));
    }

    /**
     * The callback's sets overwrite the controller's whether the result is accepted or rejected.
     */
    ConnectionResult onConnectOnHandler(ControllerInfo controller) {
        ConnectionResult result = callback.onConnect(instance, controller);
        controller.availableSessionCommands = result.availableSessionCommands;
        controller.availablePlayerCommands = result.availablePlayerCommands;
        return result;
    }

    int onPlayerCommandRequestOnHandler(ControllerInfo controller, int playerCommand) { return callback.onPlayerCommandRequest(instance, controller, playerCommand); }
    ListenableFuture<SessionResult> onCustomCommandOnHandler(ControllerInfo controller, SessionCommand command, Bundle args) { return callback.onCustomCommand(instance, controller, command, args); }
    ListenableFuture<SessionResult> onSetRatingOnHandler(ControllerInfo controller, Rating rating) { return callback.onSetRating(instance, controller, rating); }
    ListenableFuture<SessionResult> onSetRatingOnHandler(ControllerInfo controller, String mediaId, Rating rating) { return callback.onSetRating(instance, controller, mediaId, rating); }
    ListenableFuture<List<MediaItem>> onAddMediaItemsOnHandler(ControllerInfo controller, List<MediaItem> mediaItems) { return callback.onAddMediaItems(instance, controller, mediaItems); }

    ListenableFuture<MediaItemsWithStartPosition> onSetMediaItemsOnHandler(ControllerInfo controller, List<MediaItem> mediaItems, int startIndex, long startPositionMs) { return callback.onSetMediaItems(instance, controller, mediaItems, startIndex, startPositionMs); }

    /**
     * The app callback sees the intent first. Here only ACTION_DOWN is acted on, so the ACTION_UP
     * half of a press and unknown keys return false. E.g. PLAY_PAUSE pauses if playWhenReady is
     * true, and otherwise goes through handlePlayButton.
     */
    boolean onMediaButtonEvent(ControllerInfo controller, Intent intent) {
        if (callback.onMediaButtonEvent(instance, controller, intent)) { return true; }
        KeyEvent keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT, KeyEvent.class);
        if (keyEvent == null || keyEvent.getAction() != KeyEvent.ACTION_DOWN) { return false; }
        switch (keyEvent.getKeyCode()) {
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> { if (playerWrapper.getPlayWhenReady()) { playerWrapper.pause(); } else { handlePlayButton(controller); } }
            case KeyEvent.KEYCODE_MEDIA_PLAY -> handlePlayButton(controller);
            case KeyEvent.KEYCODE_MEDIA_PAUSE -> playerWrapper.pause();
            // Next uses seekToNext, while previous uses seekToPreviousMediaItem, which always
            // moves to the prior item.
            case KeyEvent.KEYCODE_MEDIA_NEXT -> playerWrapper.seekToNext();
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS -> playerWrapper.seekToPreviousMediaItem();
            case KeyEvent.KEYCODE_MEDIA_STOP -> playerWrapper.stop();
            default -> { return false; }
        }
        return true;
    }

    /**
     * A non-empty timeline plays at once. An empty one asks the app for resumption items; when
     * that future succeeds they are set and played on the application thread, and if it fails
     * nothing is played.
     */
    private void handlePlayButton(ControllerInfo controller) {
        if (!playerWrapper.getCurrentTimeline().isEmpty()) { playPlayer(playerWrapper); return; }
        Futures.transform(callback.onPlaybackResumption(instance, controller), items -> {
            playerWrapper.setMediaItems(items.mediaItems, items.startIndex, items.startPositionMs);
            playPlayer(playerWrapper);
            return null;
        }, this::postOrRun);
    }

    /**
     * IDLE needs prepare before play, and ENDED rewinds to the default position so play starts
     * over; e.g. a finished track is sought to its default position, then played.
     */
    static void playPlayer(PlayerWrapper player) {
        if (player.getPlaybackState() == Player.STATE_IDLE) { player.prepare(); } else if (player.getPlaybackState() == Player.STATE_ENDED) { player.seekToDefaultPosition(); }
        player.play();
    }

    /**
     * Each sessionStub controller gets the task, then the legacy side gets it once through its
     * broadcast channel rather than per legacy controller.
     */
    void dispatchRemoteControllerTaskWithoutReply(RemoteControllerTask task) {
        sessionStub.getConnectedControllers().forEach(controller -> dispatchRemoteControllerTaskWithoutReply(controller, task));
        runRemoteControllerTask(sessionLegacyStub.getControllerLegacyCbForBroadcast(), task);
    }

    void dispatchRemoteControllerTaskWithoutReply(ControllerInfo controller, RemoteControllerTask task) { runRemoteControllerTask(controller.getControllerCb(), task); }

    /**
     * A null channel is skipped. A RemoteException from one controller is dropped, so the
     * broadcast loop goes on to the others; seq is always 0.
     */
    static void runRemoteControllerTask(@Nullable ControllerCb cb, RemoteControllerTask task) { try { if (cb != null) { task.run(cb, 0); } } catch (RemoteException ignored) { } }
    /**
     * The first call sets the flag and posts, and later calls see the flag and return; e.g. three
     * player events before the handler runs give one push.
     */
    void schedulePlayerInfoUpdate() { if (!playerInfoUpdatePending) { playerInfoUpdatePending = true; applicationHandler.post(new s4_2(this, 1)); } }
    private void notifyMediaSessionListener() { if (mediaSessionListener != null) { mediaSessionListener.onNotificationRefreshRequired(instance); } }

    static void onPostConnectOnHandler(MediaSessionImpl impl, ControllerInfo controller) { impl.callback.onPostConnect(impl.instance, controller); }
    static void onDisconnectedOnHandler(MediaSessionImpl impl, ControllerInfo controller) { impl.callback.onDisconnected(impl.instance, controller); }

    /**
     * The player listener is removed first so no new updates get scheduled; then both stubs are
     * released and the listener asked to refresh, by which time isReleased is already true.
     */
    static void releaseOnHandler(MediaSessionImpl impl) {
        impl.playerWrapper.removeListener(impl.playerListener);
        impl.sessionStub.release();
        impl.sessionLegacyStub.release();
        impl.notifyMediaSessionListener();
    }

    /**
     * The flag is cleared before the release check, so a later schedule can post again. PlayerInfo
     * and commands are taken once, and the same values go to every controller.
     */
    static void dispatchPlayerInfoUpdate(MediaSessionImpl impl) {
        impl.playerInfoUpdatePending = false;
        if (impl.released) { return; }
        PlayerInfo playerInfo = impl.playerWrapper.createPlayerInfo();
        Player.Commands commands = impl.playerWrapper.getAvailableCommands();
        impl.dispatchRemoteControllerTaskWithoutReply((cb, seq) -> cb.onPlayerInfoChanged(seq, playerInfo, commands, true, true, ControllerInfo.CONTROLLER_VERSION));
        impl.notifyMediaSessionListener();
    }

    /**
     * The old listener comes off first, so the old player can no longer schedule dispatches.
     * Controllers are then told of the swap, then of a playlist-changed timeline, and an info push
     * is scheduled.
     */
    static void setPlayerOnHandler(MediaSessionImpl impl, PlayerWrapper newPlayerWrapper) {
        PlayerWrapper oldPlayerWrapper = impl.playerWrapper;
        oldPlayerWrapper.removeListener(impl.playerListener);
        impl.attachPlayer(newPlayerWrapper);
        impl.dispatchRemoteControllerTaskWithoutReply(new x1_2(0, oldPlayerWrapper, newPlayerWrapper));
        impl.dispatchRemoteControllerTaskWithoutReply(new t_2(Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED, newPlayerWrapper));
        impl.schedulePlayerInfoUpdate();
    }

    /**
     * These helpers take the captured values first and (cb, seq) last, matching
     * RemoteControllerTask.run once the values are bound.
     */
    static void sendPlayerChanged(PlayerWrapper oldPlayerWrapper, PlayerWrapper newPlayerWrapper, ControllerCb cb, int seq) { cb.onPlayerChanged(seq, oldPlayerWrapper, newPlayerWrapper); }
    static void sendCustomCommand(SessionCommand command, Bundle args, ControllerCb cb, int seq) throws RemoteException { cb.sendCustomCommand(seq, command, args); }
    static void broadcastCustomCommand(SessionCommand command, Bundle args, ControllerCb cb, int seq) throws RemoteException { cb.sendCustomCommand(seq, command, args); }
    static void sendSessionExtrasChanged(Bundle sessionExtras, ControllerCb cb, int seq) throws RemoteException { cb.onSessionExtrasChanged(seq, sessionExtras); }

    /**
     * seq is the number handed to the channel; every dispatch in this class passes 0.
     */
    interface RemoteControllerTask { void run(ControllerCb controllerCb, int seq) throws RemoteException; }
    /**
     * Called after each live player-info push and on release.
     */
    interface MediaSessionListener { void onNotificationRefreshRequired(MediaSession session); }

    /**
     * Inner class, so its calls reach the enclosing session's dispatch methods and flag.
     */
    final class PlayerListener implements Player.Listener {
        private final PlayerWrapper playerWrapper;

        PlayerListener(PlayerWrapper playerWrapper) { this.playerWrapper = playerWrapper; }

        /**
         * Every event batch schedules an info push; the specific callbacks below send their own
         * notices in addition.
         */
        @Override public void onEvents(Player player, Player.Events events) { schedulePlayerInfoUpdate(); }
        @Override public void onTimelineChanged(Timeline timeline, int reason) { dispatchRemoteControllerTaskWithoutReply(new t_2(reason, playerWrapper)); }

        /**
         * The reason is stored on the wrapper before controllers are notified, so later reads of
         * the wrapper see it.
         */
        @Override public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) { playerWrapper.mediaItemTransitionReason = reason; dispatchRemoteControllerTaskWithoutReply(new x_2(mediaItem, reason)); }
        /**
         * Only recorded here; the info push from onEvents carries the change.
         */
        @Override public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) { playerWrapper.playWhenReadyChangeReason = reason; }
        @Override public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) { dispatchRemoteControllerTaskWithoutReply(new s1_2(playbackParameters, 2)); }
        @Override public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) { dispatchRemoteControllerTaskWithoutReply(new s1_2(parameters, 3)); }
        @Override public void onPlayerError(PlaybackException error) { dispatchRemoteControllerTaskWithoutReply(new w_2(error, 1)); }
        @Override public void onVideoSizeChanged(VideoSize videoSize) { dispatchRemoteControllerTaskWithoutReply(new w_2(videoSize, 0)); }
        @Override public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) { dispatchRemoteControllerTaskWithoutReply(new z2_2(mediaMetadata)); }

        static void sendPlaylistMetadataChanged(MediaMetadata playlistMetadata, ControllerCb cb, int seq) { cb.onPlaylistMetadataChanged(seq, playlistMetadata); }
        static void sendMediaItemTransition(@Nullable MediaItem mediaItem, int reason, ControllerCb cb, int seq) { cb.onMediaItemTransition(seq, mediaItem, reason); }
        /**
         * Reads the wrapper's timeline when the task runs for each controller, not when the event
         * fired.
         */
        static void sendTimelineChanged(int reason, PlayerWrapper playerWrapper, ControllerCb cb, int seq) { cb.onTimelineChanged(seq, playerWrapper.getCurrentTimeline(), reason); }
        static void sendPlaybackParametersChanged(PlaybackParameters playbackParameters, ControllerCb cb, int seq) { cb.onPlaybackParametersChanged(seq, playbackParameters); }
        static void sendTrackSelectionParametersChanged(TrackSelectionParameters parameters, ControllerCb cb, int seq) { cb.onTrackSelectionParametersChanged(seq, parameters); }
        static void sendPlayerError(PlaybackException error, ControllerCb cb, int seq) { cb.onPlayerError(seq, error); }
        static void sendVideoSizeChanged(VideoSize videoSize, ControllerCb cb, int seq) { cb.onVideoSizeChanged(seq, videoSize); }
    }
}
