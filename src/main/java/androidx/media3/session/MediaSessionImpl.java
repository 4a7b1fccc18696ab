package androidx.media3.session;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.RemoteException;
import android.util.Log;
import android.view.KeyEvent;
import androidx.annotation.Nullable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Rating;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.VideoSize;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.List;

/** What a {@link MediaSession} does: holds the player, its controllers and the platform session. */
class MediaSessionImpl {
    private static final String TAG = "MediaSessionImpl";

    private final MediaSession instance;
    private final Context context;
    private final String id;
    private final MediaSession.Callback callback;
    private final Handler applicationHandler;
    private final MediaSessionStub sessionStub;
    private final SessionToken token;
    private final MediaSessionLegacyStub sessionLegacyStub;
    private PlayerWrapper playerWrapper;
    private PlayerListener playerListener;
    private Bundle sessionExtras = Bundle.EMPTY;
    @Nullable private MediaSessionListener mediaSessionListener;
    private boolean playerInfoUpdatePending;
    private boolean released;

    MediaSessionImpl(MediaSession instance, Context context, String id, Player player, MediaSession.Callback callback) {
        this.instance = instance;
        this.context = context;
        this.id = id;
        this.callback = callback;
        applicationHandler = new Handler(player.getApplicationLooper());
        sessionStub = new MediaSessionStub(this);
        token = new SessionToken(Process.myUid(), context.getPackageName(), sessionStub);
        playerWrapper = new PlayerWrapper(player);
        playerListener = new PlayerListener(this, playerWrapper);
        player.addListener(playerListener);
        sessionLegacyStub = new MediaSessionLegacyStub(this);
        postOrRun(new w5_2(sessionLegacyStub, playerWrapper, 0));
    }

    MediaSession getInstance() { return instance; }
    Context getContext() { return context; }
    String getId() { return id; }
    SessionToken getToken() { return token; }
    android.media.session.MediaSession.Token getPlatformToken() { return sessionLegacyStub.getSessionToken(); }
    MediaSessionStub getSessionStub() { return sessionStub; }
    MediaSessionLegacyStub getSessionLegacyStub() { return sessionLegacyStub; }
    PlayerWrapper getPlayerWrapper() { return playerWrapper; }
    Handler getApplicationHandler() { return applicationHandler; }
    boolean isReleased() { return released; }
    PlayerInfo getPlayerInfo() { return playerWrapper.createPlayerInfo(); }
    Bundle getSessionExtras() { return sessionExtras; }

    void setMediaSessionListener(@Nullable MediaSessionListener listener) {
        mediaSessionListener = listener;
    }

    void postOrRun(Runnable runnable) {
        if (Looper.myLooper() == applicationHandler.getLooper()) {
            runnable.run();
        } else {
            applicationHandler.post(runnable);
        }
    }

    List<MediaSession.ControllerInfo> getConnectedControllers() {
        List<MediaSession.ControllerInfo> controllers = new ArrayList<>(sessionStub.getConnectedControllers());
        controllers.addAll(sessionLegacyStub.getConnectedControllers());
        return controllers;
    }

    void setPlayer(Player player) {
        if (player != playerWrapper.getWrappedPlayer()) {
            postOrRun(new r3_2(2, this, new PlayerWrapper(player)));
        }
    }

    void release() {
        if (released) {
            return;
        }
        released = true;
        postOrRun(new s4_2(this, 0));
    }

    void sendCustomCommand(MediaSession.ControllerInfo controller, SessionCommand command, Bundle args) {
        dispatchRemoteControllerTaskWithoutReply(controller, new u4_2(command, args));
    }

    void broadcastCustomCommand(SessionCommand command, Bundle args) {
        dispatchRemoteControllerTaskWithoutReply(new y2_2(command, args));
    }

    void setSessionExtras(Bundle extras) {
        sessionExtras = new Bundle(extras);
        dispatchRemoteControllerTaskWithoutReply(new z1_2(sessionExtras, 0));
    }

    void setAvailableCommands(MediaSession.ControllerInfo controller, SessionCommands sessionCommands, Player.Commands playerCommands) {
        controller.availableSessionCommands = sessionCommands;
        controller.availablePlayerCommands = playerCommands;
        dispatchRemoteControllerTaskWithoutReply(controller,
                (cb, seq) -> cb.onAvailableCommandsChangedFromSession(seq, sessionCommands, playerCommands));
    }

    MediaSession.ConnectionResult onConnectOnHandler(MediaSession.ControllerInfo controller) {
        MediaSession.ConnectionResult result = callback.onConnect(instance, controller);
        controller.availableSessionCommands = result.availableSessionCommands;
        controller.availablePlayerCommands = result.availablePlayerCommands;
        return result;
    }

    @SuppressWarnings("deprecation")
    int onPlayerCommandRequestOnHandler(MediaSession.ControllerInfo controller, int playerCommand) {
        return callback.onPlayerCommandRequest(instance, controller, playerCommand);
    }

    ListenableFuture<SessionResult> onCustomCommandOnHandler(MediaSession.ControllerInfo controller, SessionCommand command, Bundle args) {
        return callback.onCustomCommand(instance, controller, command, args);
    }

    ListenableFuture<SessionResult> onSetRatingOnHandler(MediaSession.ControllerInfo controller, Rating rating) {
        return callback.onSetRating(instance, controller, rating);
    }

    ListenableFuture<SessionResult> onSetRatingOnHandler(MediaSession.ControllerInfo controller, String mediaId, Rating rating) {
        return callback.onSetRating(instance, controller, mediaId, rating);
    }

    ListenableFuture<List<MediaItem>> onAddMediaItemsOnHandler(MediaSession.ControllerInfo controller, List<MediaItem> mediaItems) {
        return callback.onAddMediaItems(instance, controller, mediaItems);
    }

    ListenableFuture<MediaSession.MediaItemsWithStartPosition> onSetMediaItemsOnHandler(MediaSession.ControllerInfo controller,
            List<MediaItem> mediaItems, int startIndex, long startPositionMs) {
        return callback.onSetMediaItems(instance, controller, mediaItems, startIndex, startPositionMs);
    }

    boolean onMediaButtonEvent(MediaSession.ControllerInfo controller, Intent intent) {
        if (callback.onMediaButtonEvent(instance, controller, intent)) {
            return true;
        }
        KeyEvent keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT, KeyEvent.class);
        if (keyEvent == null || keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        switch (keyEvent.getKeyCode()) {
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                if (playerWrapper.getPlayWhenReady()) {
                    playerWrapper.pause();
                } else {
                    handlePlayButton(controller);
                }
                return true;
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                handlePlayButton(controller);
                return true;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                playerWrapper.pause();
                return true;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                playerWrapper.seekToNext();
                return true;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                playerWrapper.seekToPreviousMediaItem();
                return true;
            case KeyEvent.KEYCODE_MEDIA_STOP:
                playerWrapper.stop();
                return true;
            default:
                return false;
        }
    }

    private void handlePlayButton(MediaSession.ControllerInfo controller) {
        if (!playerWrapper.getCurrentTimeline().isEmpty()) {
            playPlayer(playerWrapper);
            return;
        }
        Futures.addCallback(callback.onPlaybackResumption(instance, controller),
                new FutureCallback<MediaSession.MediaItemsWithStartPosition>() {
                    @Override
                    public void onSuccess(MediaSession.MediaItemsWithStartPosition items) {
                        playerWrapper.setMediaItems(items.mediaItems, items.startIndex, items.startPositionMs);
                        playPlayer(playerWrapper);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Log.w(TAG, "Playback resumption failed; nothing to play", t);
                    }
                }, this::postOrRun);
    }

    static void playPlayer(PlayerWrapper player) {
        if (player.getPlaybackState() == Player.STATE_IDLE) {
            player.prepare();
        } else if (player.getPlaybackState() == Player.STATE_ENDED) {
            player.seekToDefaultPosition();
        }
        player.play();
    }

    void dispatchRemoteControllerTaskWithoutReply(RemoteControllerTask task) {
        for (MediaSession.ControllerInfo controller : sessionStub.getConnectedControllers()) {
            dispatchRemoteControllerTaskWithoutReply(controller, task);
        }
        runRemoteControllerTask(sessionLegacyStub.getControllerLegacyCbForBroadcast(), task);
    }

    void dispatchRemoteControllerTaskWithoutReply(MediaSession.ControllerInfo controller, RemoteControllerTask task) {
        MediaSession.ControllerCb cb = controller.getControllerCb();
        if (cb != null) {
            runRemoteControllerTask(cb, task);
        }
    }

    private static void runRemoteControllerTask(MediaSession.ControllerCb cb, RemoteControllerTask task) {
        try {
            task.run(cb, 0);
        } catch (RemoteException e) {
            Log.w(TAG, "Controller is gone", e);
        }
    }

    private void schedulePlayerInfoUpdate() {
        if (!playerInfoUpdatePending) {
            playerInfoUpdatePending = true;
            applicationHandler.post(new s4_2(this, 1));
        }
    }

    static void c(MediaSessionImpl impl, MediaSession.ControllerInfo controller) {
        impl.callback.onPostConnect(impl.instance, controller);
    }

    static void z(MediaSessionImpl impl, MediaSession.ControllerInfo controller) {
        impl.callback.onDisconnected(impl.instance, controller);
    }

    static void t(MediaSessionImpl impl) {
        impl.playerWrapper.removeListener(impl.playerListener);
        impl.sessionStub.release();
        impl.sessionLegacyStub.release();
        if (impl.mediaSessionListener != null) {
            impl.mediaSessionListener.onNotificationRefreshRequired(impl.instance);
        }
    }

    static void D(MediaSessionImpl impl) {
        impl.playerInfoUpdatePending = false;
        if (impl.released) {
            return;
        }
        PlayerInfo playerInfo = impl.getPlayerInfo();
        Player.Commands commands = impl.playerWrapper.getAvailableCommands();
        impl.dispatchRemoteControllerTaskWithoutReply((cb, seq) -> cb.onPlayerInfoChanged(seq, playerInfo, commands, true, true,
                MediaSession.ControllerInfo.CONTROLLER_VERSION));
        if (impl.mediaSessionListener != null) {
            impl.mediaSessionListener.onNotificationRefreshRequired(impl.instance);
        }
    }

    static void u(MediaSessionImpl impl, PlayerWrapper newPlayerWrapper) {
        PlayerWrapper oldPlayerWrapper = impl.playerWrapper;
        oldPlayerWrapper.removeListener(impl.playerListener);
        impl.playerWrapper = newPlayerWrapper;
        impl.playerListener = new PlayerListener(impl, newPlayerWrapper);
        newPlayerWrapper.addListener(impl.playerListener);
        impl.dispatchRemoteControllerTaskWithoutReply(new x1_2(0, oldPlayerWrapper, newPlayerWrapper));
        impl.dispatchRemoteControllerTaskWithoutReply(new t_2(Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED, newPlayerWrapper));
        impl.postOrRun(new w5_2(impl.sessionLegacyStub, newPlayerWrapper, 0));
        impl.schedulePlayerInfoUpdate();
    }

    static void a(PlayerWrapper oldPlayerWrapper, PlayerWrapper newPlayerWrapper, MediaSession.ControllerCb cb, int seq) {
        cb.onPlayerChanged(seq, oldPlayerWrapper, newPlayerWrapper);
    }

    static void s(SessionCommand command, Bundle args, MediaSession.ControllerCb cb, int seq) throws RemoteException {
        cb.sendCustomCommand(seq, command, args);
    }

    static void y(SessionCommand command, Bundle args, MediaSession.ControllerCb cb, int seq) throws RemoteException {
        cb.sendCustomCommand(seq, command, args);
    }

    static void B(Bundle sessionExtras, MediaSession.ControllerCb cb, int seq) throws RemoteException {
        cb.onSessionExtrasChanged(seq, sessionExtras);
    }

    /** A task run for one controller's callback. */
    interface RemoteControllerTask {
        void run(MediaSession.ControllerCb controllerCb, int seq) throws RemoteException;
    }

    /** Hears when the session's notification may need to change. */
    interface MediaSessionListener {
        void onNotificationRefreshRequired(MediaSession session);
    }

    /** Turns the player's events into controller callbacks, then sends the new state once. */
    static final class PlayerListener implements Player.Listener {
        private final MediaSessionImpl impl;
        private final PlayerWrapper playerWrapper;

        PlayerListener(MediaSessionImpl impl, PlayerWrapper playerWrapper) {
            this.impl = impl;
            this.playerWrapper = playerWrapper;
        }

        @Override
        public void onEvents(Player player, Player.Events events) {
            impl.schedulePlayerInfoUpdate();
        }

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {
            impl.dispatchRemoteControllerTaskWithoutReply(new t_2(reason, playerWrapper));
        }

        @Override
        public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {
            playerWrapper.mediaItemTransitionReason = reason;
            impl.dispatchRemoteControllerTaskWithoutReply(new x_2(mediaItem, reason));
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            playerWrapper.playWhenReadyChangeReason = reason;
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            impl.dispatchRemoteControllerTaskWithoutReply(new s1_2(playbackParameters, 2));
        }

        @Override
        public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
            impl.dispatchRemoteControllerTaskWithoutReply(new s1_2(parameters, 3));
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            impl.dispatchRemoteControllerTaskWithoutReply(new w_2(error, 1));
        }

        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
            impl.dispatchRemoteControllerTaskWithoutReply(new w_2(videoSize, 0));
        }

        @Override
        public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
            impl.dispatchRemoteControllerTaskWithoutReply(new z2_2(mediaMetadata));
        }

        static void h(MediaMetadata playlistMetadata, MediaSession.ControllerCb cb, int seq) {
            cb.onPlaylistMetadataChanged(seq, playlistMetadata);
        }

        static void n(@Nullable MediaItem mediaItem, int reason, MediaSession.ControllerCb cb, int seq) {
            cb.onMediaItemTransition(seq, mediaItem, reason);
        }

        static void o(int reason, PlayerWrapper playerWrapper, MediaSession.ControllerCb cb, int seq) {
            cb.onTimelineChanged(seq, playerWrapper.getCurrentTimeline(), reason);
        }

        static void m(PlaybackParameters playbackParameters, MediaSession.ControllerCb cb, int seq) {
            cb.onPlaybackParametersChanged(seq, playbackParameters);
        }

        static void s(TrackSelectionParameters parameters, MediaSession.ControllerCb cb, int seq) {
            cb.onTrackSelectionParametersChanged(seq, parameters);
        }

        static void g(PlaybackException error, MediaSession.ControllerCb cb, int seq) {
            cb.onPlayerError(seq, error);
        }

        static void c(VideoSize videoSize, MediaSession.ControllerCb cb, int seq) {
            cb.onVideoSizeChanged(seq, videoSize);
        }
    }
}
