package androidx.media3.session;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.Surface;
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
import androidx.media3.common.util.ListenerSet;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.List;
import java.util.Objects;

/** Controls a session of this library through its {@link IMediaSession}. */
@SuppressWarnings({"unchecked", "rawtypes"})
class MediaControllerImplBase implements MediaController.MediaControllerImpl {
    private static final String TAG = "MCImplBase";

    interface RemoteSessionTask {
        void run(IMediaSession iSession, int seq) throws RemoteException;
    }

    final MediaController instance;
    final SessionToken token;
    final MediaControllerStub controllerStub;
    final SequencedFutureManager sequencedFutureManager;
    final ListenerSet<Player.Listener> listeners;
    final SurfaceCallback surfaceCallback;
    private final Context context;
    private final Bundle connectionHints;
    private final Handler applicationHandler;
    PlayerInfo playerInfo = PlayerInfo.DEFAULT;
    @Nullable IMediaSession iSession;
    SessionCommands sessionCommands = SessionCommands.EMPTY;
    Player.Commands playerCommands = Player.Commands.EMPTY;
    Bundle sessionExtras = Bundle.EMPTY;
    private boolean connected;
    private boolean released;

    MediaControllerImplBase(Context context, MediaController instance, SessionToken token, Bundle connectionHints,
            Looper applicationLooper) {
        this.context = context;
        this.instance = instance;
        this.token = token;
        this.connectionHints = connectionHints;
        applicationHandler = instance.getApplicationHandler();
        controllerStub = new MediaControllerStub(this);
        sequencedFutureManager = new SequencedFutureManager();
        listeners = new ListenerSet<>(applicationLooper, (l, flags) -> l.onEvents(instance, new Player.Events(flags)));
        surfaceCallback = new SurfaceCallback(this);
    }

    @Override
    public void connect() {
        iSession = token.getBinder();
        try {
            iSession.connect(controllerStub, sequencedFutureManager.obtainNextSequenceNumber(), context.getPackageName(),
                    connectionHints);
        } catch (RemoteException e) {
            Log.w(TAG, "Cannot connect to the session", e);
            applicationHandler.post(new u2_2(instance, 0));
        }
    }

    @Override
    public void release() {
        if (released) {
            return;
        }
        released = true;
        if (iSession != null) {
            try {
                iSession.release(controllerStub, sequencedFutureManager.obtainNextSequenceNumber());
            } catch (RemoteException e) {
                Log.w(TAG, "Cannot tell the session of the release", e);
            }
        }
        applicationHandler.post(new t7_2(sequencedFutureManager));
        listeners.release();
        iSession = null;
    }

    boolean isReleased() {
        return released;
    }

    @Override
    public boolean isConnected() {
        return iSession != null && connected && !released;
    }

    @Override
    @Nullable
    public SessionToken getConnectedToken() {
        return isConnected() ? token : null;
    }

    void onConnected(ConnectionState state) {
        iSession = state.sessionBinder;
        sessionCommands = state.sessionCommands;
        playerCommands = state.playerCommands;
        sessionExtras = state.sessionExtras;
        playerInfo = state.playerInfo;
        connected = true;
        instance.notifyAccepted();
    }

    ListenableFuture<SessionResult> dispatchRemoteSessionTask(RemoteSessionTask task) {
        return dispatchRemoteTask(task, new SessionResult(SessionResult.RESULT_ERROR_SESSION_DISCONNECTED));
    }

    <T> ListenableFuture<T> dispatchRemoteTask(RemoteSessionTask task, T resultWhenClosed) {
        if (!isConnected()) {
            return Futures.immediateFuture(resultWhenClosed);
        }
        int seq = sequencedFutureManager.obtainNextSequenceNumber();
        ListenableFuture<T> future = sequencedFutureManager.createSequencedFuture(seq, resultWhenClosed);
        try {
            task.run(iSession, seq);
        } catch (RemoteException e) {
            Log.w(TAG, "Cannot send a call to the session", e);
            sequencedFutureManager.setFutureResult(seq, resultWhenClosed);
        }
        return future;
    }

    private boolean dispatch(int command, RemoteSessionTask task) {
        if (!playerCommands.contains(command)) {
            return false;
        }
        dispatchRemoteSessionTask(task);
        return true;
    }

    private void mask(PlayerInfo info, int eventFlag, ListenerSet.Event event) {
        playerInfo = info;
        listeners.sendEvent(eventFlag, event);
    }

    private void maskPlayWhenReady(boolean playWhenReady) {
        if (playerInfo.playWhenReady != playWhenReady) {
            mask(playerInfo.buildUpon().setPlayWhenReady(playWhenReady)
                            .setPlayWhenReadyChangeReason(Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST).build(),
                    Player.EVENT_PLAY_WHEN_READY_CHANGED, new w_2(this, Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST));
        }
    }

    void onPlayerInfoChanged(PlayerInfo newInfo, PlayerInfo.BundlingExclusions exclusions) {
        PlayerInfo old = playerInfo;
        PlayerInfo info = exclusions.isTimelineExcluded ? newInfo.buildUpon().setTimeline(old.timeline).build() : newInfo;
        playerInfo = info;
        if (!old.timeline.equals(info.timeline)) {
            listeners.queueEvent(Player.EVENT_TIMELINE_CHANGED, new t_2(this, Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED));
        }
        if (old.getCurrentMediaItemIndex() != info.getCurrentMediaItemIndex()
                || !Objects.equals(old.getCurrentMediaItem(), info.getCurrentMediaItem())) {
            listeners.queueEvent(Player.EVENT_MEDIA_ITEM_TRANSITION, new t0_2(0, info, info.mediaItemTransitionReason));
        }
        if (!old.mediaMetadata.equals(info.mediaMetadata)) {
            listeners.queueEvent(Player.EVENT_MEDIA_METADATA_CHANGED, new y0_2(info, 0));
        }
        if (old.playbackState != info.playbackState) {
            listeners.queueEvent(Player.EVENT_PLAYBACK_STATE_CHANGED, new w0_2(info, 0));
        }
        if (old.playWhenReady != info.playWhenReady) {
            listeners.queueEvent(Player.EVENT_PLAY_WHEN_READY_CHANGED, new t0_2(1, info, info.playWhenReadyChangeReason));
        }
        if (old.isPlaying != info.isPlaying) {
            listeners.queueEvent(Player.EVENT_IS_PLAYING_CHANGED, new w0_2(info, 1));
        }
        if (old.repeatMode != info.repeatMode) {
            listeners.queueEvent(Player.EVENT_REPEAT_MODE_CHANGED, new u0(info, 0));
        }
        if (old.shuffleModeEnabled != info.shuffleModeEnabled) {
            listeners.queueEvent(Player.EVENT_SHUFFLE_MODE_ENABLED_CHANGED, new u0(info, 1));
        }
        if (!Objects.equals(old.playerError, info.playerError)) {
            listeners.queueEvent(Player.EVENT_PLAYER_ERROR, new v0_2(info, 1));
        }
        if (!old.playbackParameters.equals(info.playbackParameters)) {
            listeners.queueEvent(Player.EVENT_PLAYBACK_PARAMETERS_CHANGED, new v0_2(info, 0));
        }
        if (!old.playlistMetadata.equals(info.playlistMetadata)) {
            listeners.queueEvent(Player.EVENT_PLAYLIST_METADATA_CHANGED, new y0_2(info, 1));
        }
        if (!old.videoSize.equals(info.videoSize)) {
            listeners.queueEvent(Player.EVENT_VIDEO_SIZE_CHANGED, new z0_2(info, 0));
        }
        if (old.deviceVolume != info.deviceVolume || old.deviceMuted != info.deviceMuted) {
            listeners.queueEvent(Player.EVENT_DEVICE_VOLUME_CHANGED, new z0_2(info, 1));
        }
        if (!old.trackSelectionParameters.equals(info.trackSelectionParameters)) {
            listeners.queueEvent(Player.EVENT_TRACK_SELECTION_PARAMETERS_CHANGED,
                    l -> l.onTrackSelectionParametersChanged(info.trackSelectionParameters));
        }
        listeners.flushEvents();
    }

    void onTimelineChanged(List<MediaItem> mediaItems, int reason) {
        mask(playerInfo.buildUpon().setTimeline(new Timeline(mediaItems)).build(), Player.EVENT_TIMELINE_CHANGED,
                new t_2(this, reason));
    }

    void onCustomCommand(SessionCommand command, Bundle args) {
        instance.notifyControllerListener(l -> l.onCustomCommand(instance, command, args));
    }

    void onExtrasChanged(Bundle extras) {
        sessionExtras = extras;
        instance.notifyControllerListener(new x1_2(0, this, extras));
    }

    void onAvailableCommandsChangedFromSession(SessionCommands sessionCommands, Player.Commands playerCommands) {
        boolean sessionCommandsChanged = !this.sessionCommands.equals(sessionCommands);
        boolean playerCommandsChanged = !this.playerCommands.equals(playerCommands);
        this.sessionCommands = sessionCommands;
        this.playerCommands = playerCommands;
        if (playerCommandsChanged) {
            listeners.sendEvent(Player.EVENT_AVAILABLE_COMMANDS_CHANGED, l -> l.onAvailableCommandsChanged(playerCommands));
        }
        if (sessionCommandsChanged) {
            instance.notifyControllerListener(new t0_2(0, this, sessionCommands));
        }
    }

    @Override public ListenableFuture<SessionResult> sendCustomCommand(SessionCommand command, Bundle args) { return dispatchRemoteSessionTask(new s_2(1, this, command, args)); }
    @Override public ListenableFuture<SessionResult> setRating(String mediaId, Rating rating) { return dispatchRemoteSessionTask(new s_2(0, this, mediaId, rating)); }
    @Override public ListenableFuture<SessionResult> setRating(Rating rating) { return dispatchRemoteSessionTask((s, seq) -> s.setRating(controllerStub, seq, rating)); }
    @Override public SessionCommands getAvailableSessionCommands() { return sessionCommands; }
    @Override public Bundle getSessionExtras() { return sessionExtras; }

    @Override public Looper getApplicationLooper() { return applicationHandler.getLooper(); }
    @Override public void addListener(Player.Listener listener) { listeners.add(listener); }
    @Override public void removeListener(Player.Listener listener) { listeners.remove(listener); }
    @Override public Commands getAvailableCommands() { return playerCommands; }

    @Override
    public void play() {
        if (dispatch(COMMAND_PLAY_PAUSE, new r0_2(this, 0))) {
            maskPlayWhenReady(true);
        }
    }

    @Override
    public void pause() {
        if (dispatch(COMMAND_PLAY_PAUSE, new r0_2(this, 1))) {
            maskPlayWhenReady(false);
        }
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (dispatch(COMMAND_PLAY_PAUSE, (s, seq) -> s.setPlayWhenReady(controllerStub, seq, playWhenReady))) {
            maskPlayWhenReady(playWhenReady);
        }
    }

    @Override public void prepare() { dispatch(COMMAND_PREPARE, new s1_2(this, 0)); }
    @Override public void stop() { dispatch(COMMAND_STOP, new v_2(this, 0)); }
    @Override public boolean getPlayWhenReady() { return playerInfo.playWhenReady; }
    @Override public int getPlaybackState() { return playerInfo.playbackState; }
    @Override public boolean isPlaying() { return playerInfo.isPlaying; }
    @Override @Nullable public PlaybackException getPlayerError() { return playerInfo.playerError; }
    @Override public void seekToDefaultPosition() { dispatch(COMMAND_SEEK_TO_DEFAULT_POSITION, new z1_2(this, 0)); }
    @Override public void seekToDefaultPosition(int mediaItemIndex) { dispatch(COMMAND_SEEK_TO_MEDIA_ITEM, new x_2(this, mediaItemIndex)); }
    @Override public void seekTo(long positionMs) { dispatch(COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM, (s, seq) -> s.seekTo(controllerStub, seq, positionMs)); }
    @Override public void seekTo(int mediaItemIndex, long positionMs) { dispatch(COMMAND_SEEK_TO_MEDIA_ITEM, (s, seq) -> s.seekToWithMediaItemIndex(controllerStub, seq, mediaItemIndex, positionMs)); }
    @Override public void seekToPreviousMediaItem() { dispatch(COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM, new v_2(this, 1)); }
    @Override public void seekToNext() { dispatch(COMMAND_SEEK_TO_NEXT, new v_2(this, 2)); }
    @Override public int getRepeatMode() { return playerInfo.repeatMode; }

    @Override
    public void setRepeatMode(int repeatMode) {
        if (dispatch(COMMAND_SET_REPEAT_MODE, new u1_2(this, repeatMode)) && playerInfo.repeatMode != repeatMode) {
            mask(playerInfo.buildUpon().setRepeatMode(repeatMode).build(), Player.EVENT_REPEAT_MODE_CHANGED,
                    new u1_2(this, repeatMode));
        }
    }

    @Override public boolean getShuffleModeEnabled() { return playerInfo.shuffleModeEnabled; }

    @Override
    public void setShuffleModeEnabled(boolean enabled) {
        if (dispatch(COMMAND_SET_SHUFFLE_MODE, new t1_2(this, enabled)) && playerInfo.shuffleModeEnabled != enabled) {
            mask(playerInfo.buildUpon().setShuffleModeEnabled(enabled).build(), Player.EVENT_SHUFFLE_MODE_ENABLED_CHANGED,
                    new t1_2(this, enabled));
        }
    }

    @Override public PlaybackParameters getPlaybackParameters() { return playerInfo.playbackParameters; }
    @Override public void setPlaybackParameters(PlaybackParameters parameters) { dispatch(COMMAND_SET_SPEED_AND_PITCH, (s, seq) -> s.setPlaybackParameters(controllerStub, seq, parameters)); }
    @Override public void setMediaItems(List<MediaItem> mediaItems) { dispatch(COMMAND_CHANGE_MEDIA_ITEMS, new r1_2(this, mediaItems, 0)); }
    @Override public void setMediaItems(List<MediaItem> mediaItems, int startIndex, long startPositionMs) { dispatch(COMMAND_CHANGE_MEDIA_ITEMS, (s, seq) -> s.setMediaItemsWithStartIndex(controllerStub, seq, mediaItems, startIndex, startPositionMs)); }
    @Override public void setMediaItem(MediaItem mediaItem) { dispatch(COMMAND_SET_MEDIA_ITEM, new r1_2(this, mediaItem, 1)); }
    @Override public void addMediaItem(MediaItem mediaItem) { dispatch(COMMAND_CHANGE_MEDIA_ITEMS, new w1_2(this, mediaItem)); }
    @Override public void addMediaItem(int index, MediaItem mediaItem) { dispatch(COMMAND_CHANGE_MEDIA_ITEMS, new u_2(this, index, mediaItem, 1)); }
    @Override public void addMediaItems(List<MediaItem> mediaItems) { dispatch(COMMAND_CHANGE_MEDIA_ITEMS, (s, seq) -> s.addMediaItems(controllerStub, seq, mediaItems)); }
    @Override public void addMediaItems(int index, List<MediaItem> mediaItems) { dispatch(COMMAND_CHANGE_MEDIA_ITEMS, new u_2(this, index, mediaItems, 0)); }
    @Override public void removeMediaItems(int fromIndex, int toIndex) { dispatch(COMMAND_CHANGE_MEDIA_ITEMS, (s, seq) -> s.removeMediaItems(controllerStub, seq, fromIndex, toIndex)); }
    @Override public void replaceMediaItem(int index, MediaItem mediaItem) { dispatch(COMMAND_CHANGE_MEDIA_ITEMS, new y1_2(this, index, mediaItem)); }
    @Override public void replaceMediaItems(int fromIndex, int toIndex, List<MediaItem> mediaItems) { dispatch(COMMAND_CHANGE_MEDIA_ITEMS, (s, seq) -> s.replaceMediaItems(controllerStub, seq, fromIndex, toIndex, mediaItems)); }
    @Override public int getMediaItemCount() { return playerInfo.timeline.getWindowCount(); }
    @Override public MediaItem getMediaItemAt(int index) { return playerInfo.timeline.getMediaItemAt(index); }
    @Override public Timeline getCurrentTimeline() { return playerInfo.timeline; }
    @Override public int getCurrentMediaItemIndex() { return playerInfo.getCurrentMediaItemIndex(); }
    @Override @Nullable public MediaItem getCurrentMediaItem() { return playerInfo.getCurrentMediaItem(); }
    @Override public long getCurrentPosition() { return playerInfo.sessionPositionInfo.positionInfo.positionMs; }
    @Override public MediaMetadata getMediaMetadata() { return playerInfo.mediaMetadata; }
    @Override public MediaMetadata getPlaylistMetadata() { return playerInfo.playlistMetadata; }
    @Override public void setPlaylistMetadata(MediaMetadata metadata) { dispatch(COMMAND_SET_PLAYLIST_METADATA, new x1_2(0, this, metadata)); }
    @Override public void setVideoSurface(@Nullable Surface surface) { dispatch(COMMAND_SET_VIDEO_SURFACE, new x1_2(1, this, surface)); }
    @Override public void clearVideoSurface() { dispatch(COMMAND_SET_VIDEO_SURFACE, new w_2(surfaceCallback, 0)); }
    @Override public VideoSize getVideoSize() { return playerInfo.videoSize; }
    @Override public int getDeviceVolume() { return playerInfo.deviceVolume; }
    @Override public boolean isDeviceMuted() { return playerInfo.deviceMuted; }

    @Override
    public void setDeviceVolume(int volume) {
        if (dispatch(COMMAND_SET_DEVICE_VOLUME, new q2_2(this, volume)) && playerInfo.deviceVolume != volume) {
            mask(playerInfo.buildUpon().setDeviceVolume(volume).build(), Player.EVENT_DEVICE_VOLUME_CHANGED,
                    new q2_2(this, volume));
        }
    }

    @Override
    public void increaseDeviceVolume() {
        if (dispatch(COMMAND_ADJUST_DEVICE_VOLUME, new x0_2(this))) {
            mask(playerInfo.buildUpon().setDeviceVolume(playerInfo.deviceVolume + 1).build(),
                    Player.EVENT_DEVICE_VOLUME_CHANGED, new x0_2(this));
        }
    }

    @Override public void decreaseDeviceVolume() { dispatch(COMMAND_ADJUST_DEVICE_VOLUME, (s, seq) -> s.decreaseDeviceVolume(controllerStub, seq)); }
    @Override public TrackSelectionParameters getTrackSelectionParameters() { return playerInfo.trackSelectionParameters; }
    @Override public void setTrackSelectionParameters(TrackSelectionParameters parameters) { dispatch(COMMAND_SET_TRACK_SELECTION_PARAMETERS, (s, seq) -> s.setTrackSelectionParameters(controllerStub, seq, parameters)); }

    static void I(MediaControllerImplBase impl, IMediaSession s, int seq) throws RemoteException { s.play(impl.controllerStub, seq); }
    static void C(MediaControllerImplBase impl, IMediaSession s, int seq) throws RemoteException { s.pause(impl.controllerStub, seq); }
    static void c0(MediaControllerImplBase impl, IMediaSession s, int seq) throws RemoteException { s.prepare(impl.controllerStub, seq); }
    static void q(MediaControllerImplBase impl, IMediaSession s, int seq) throws RemoteException { s.stop(impl.controllerStub, seq); }
    static void b(MediaControllerImplBase impl, IMediaSession s, int seq) throws RemoteException { s.seekToPreviousMediaItem(impl.controllerStub, seq); }
    static void h0(MediaControllerImplBase impl, IMediaSession s, int seq) throws RemoteException { s.seekToNext(impl.controllerStub, seq); }
    static void a(MediaControllerImplBase impl, IMediaSession s, int seq) throws RemoteException { s.seekToDefaultPosition(impl.controllerStub, seq); }
    static void H0(MediaControllerImplBase impl, int mediaItemIndex, IMediaSession s, int seq) throws RemoteException { s.seekToDefaultPositionWithMediaItemIndex(impl.controllerStub, seq, mediaItemIndex); }
    static void T0(MediaControllerImplBase impl, int repeatMode, IMediaSession s, int seq) throws RemoteException { s.setRepeatMode(impl.controllerStub, seq, repeatMode); }
    static void z0(MediaControllerImplBase impl, boolean enabled, IMediaSession s, int seq) throws RemoteException { s.setShuffleModeEnabled(impl.controllerStub, seq, enabled); }
    static void w0(MediaControllerImplBase impl, int volume, IMediaSession s, int seq) throws RemoteException { s.setDeviceVolume(impl.controllerStub, seq, volume); }
    static void e1(MediaControllerImplBase impl, IMediaSession s, int seq) throws RemoteException { s.increaseDeviceVolume(impl.controllerStub, seq); }
    static void z(MediaControllerImplBase impl, List<MediaItem> mediaItems, IMediaSession s, int seq) throws RemoteException { s.setMediaItems(impl.controllerStub, seq, mediaItems); }
    static void m0(MediaControllerImplBase impl, MediaItem mediaItem, IMediaSession s, int seq) throws RemoteException { s.setMediaItem(impl.controllerStub, seq, mediaItem); }
    static void u(MediaControllerImplBase impl, MediaItem mediaItem, IMediaSession s, int seq) throws RemoteException { s.addMediaItem(impl.controllerStub, seq, mediaItem); }
    static void r0(MediaControllerImplBase impl, int index, List<MediaItem> mediaItems, IMediaSession s, int seq) throws RemoteException { s.addMediaItemsWithIndex(impl.controllerStub, seq, index, mediaItems); }
    static void H(MediaControllerImplBase impl, int index, MediaItem mediaItem, IMediaSession s, int seq) throws RemoteException { s.addMediaItemWithIndex(impl.controllerStub, seq, index, mediaItem); }
    static void Q0(MediaControllerImplBase impl, int index, MediaItem mediaItem, IMediaSession s, int seq) throws RemoteException { s.replaceMediaItem(impl.controllerStub, seq, index, mediaItem); }
    static void i(MediaControllerImplBase impl, MediaMetadata metadata, IMediaSession s, int seq) throws RemoteException { s.setPlaylistMetadata(impl.controllerStub, seq, metadata); }
    static void D(MediaControllerImplBase impl, @Nullable Surface surface, IMediaSession s, int seq) throws RemoteException { s.setVideoSurface(impl.controllerStub, seq, surface); }
    static void M0(MediaControllerImplBase impl, SessionCommand command, Bundle args, IMediaSession s, int seq) throws RemoteException { s.onCustomCommand(impl.controllerStub, seq, command, args); }
    static void d0(MediaControllerImplBase impl, String mediaId, Rating rating, IMediaSession s, int seq) throws RemoteException { s.setRatingWithMediaId(impl.controllerStub, seq, mediaId, rating); }

    static void T(MediaControllerImplBase impl, int reason, Player.Listener l) { l.onPlayWhenReadyChanged(impl.playerInfo.playWhenReady, reason); }
    static void y0(MediaControllerImplBase impl, int repeatMode, Player.Listener l) { l.onRepeatModeChanged(repeatMode); }
    static void P0(MediaControllerImplBase impl, boolean enabled, Player.Listener l) { l.onShuffleModeEnabledChanged(enabled); }
    static void j(MediaControllerImplBase impl, int volume, Player.Listener l) { l.onDeviceVolumeChanged(volume, impl.playerInfo.deviceMuted); }
    static void R(MediaControllerImplBase impl, Player.Listener l) { l.onDeviceVolumeChanged(impl.playerInfo.deviceVolume, impl.playerInfo.deviceMuted); }
    static void c1(MediaControllerImplBase impl, int reason, Player.Listener l) { l.onTimelineChanged(impl.playerInfo.timeline, reason); }
    static void j1(PlayerInfo info, Player.Listener l) { l.onRepeatModeChanged(info.repeatMode); }
    static void e(PlayerInfo info, Player.Listener l) { l.onShuffleModeEnabledChanged(info.shuffleModeEnabled); }
    static void X0(PlayerInfo info, Player.Listener l) { l.onPlaybackParametersChanged(info.playbackParameters); }
    static void D0(PlayerInfo info, Player.Listener l) { l.onPlaybackStateChanged(info.playbackState); }
    static void f0(PlayerInfo info, Player.Listener l) { l.onIsPlayingChanged(info.isPlaying); }
    static void v(PlayerInfo info, Player.Listener l) { l.onMediaMetadataChanged(info.mediaMetadata); }
    static void m(PlayerInfo info, Player.Listener l) { l.onPlaylistMetadataChanged(info.playlistMetadata); }
    static void B(PlayerInfo info, Player.Listener l) { l.onVideoSizeChanged(info.videoSize); }
    static void A(PlayerInfo info, Player.Listener l) { l.onDeviceVolumeChanged(info.deviceVolume, info.deviceMuted); }
    static void X(PlayerInfo info, Integer reason, Player.Listener l) { l.onMediaItemTransition(info.getCurrentMediaItem(), reason); }
    static void d(PlayerInfo info, Integer reason, Player.Listener l) { l.onPlayWhenReadyChanged(info.playWhenReady, reason); }

    static void s0(PlayerInfo info, Player.Listener l) {
        l.onPlayerErrorChanged(info.playerError);
        if (info.playerError != null) {
            l.onPlayerError(info.playerError);
        }
    }

    static void O0(MediaControllerImplBase impl, Bundle extras, MediaController.Listener l) { l.onExtrasChanged(impl.instance, extras); }
    static void N(MediaControllerImplBase impl, SessionCommands commands, MediaController.Listener l) { l.onAvailableSessionCommandsChanged(impl.instance, commands); }
    static void b1(MediaControllerImplBase impl) { impl.instance.release(); }

    /** The controller's side of its video surface. */
    static final class SurfaceCallback {
        private final MediaControllerImplBase controller;

        SurfaceCallback(MediaControllerImplBase controller) {
            this.controller = controller;
        }

        static void c(SurfaceCallback cb, IMediaSession s, int seq) throws RemoteException {
            s.setVideoSurface(cb.controller.controllerStub, seq, null);
        }
    }
}
