/*
 * Implements a controller against a session of this library. Outgoing player requests first pass
 * dispatchRemoteSessionTaskWithPlayerCommand, which checks the needed command. Then
 * dispatchRemoteSessionTask draws a sequence number, registers a future for it and calls the
 * session with controllerStub as caller. Play, pause, repeat, shuffle and volume setters also
 * mask: they update playerInfo locally and notify listeners at once, before the session answers.
 * Session updates arrive through onPlayerInfoChanged and onTimelineChanged, and the player-state
 * getters read the cached playerInfo. The static send and notify helpers end their parameter lists
 * with a session and seq, or with a listener.
 */
package androidx.media3.session;

import android.content.Context;
import android.os.*;
import android.view.Surface;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.*;
import com.google.common.util.concurrent.*;
import java.util.function.Function;
import java.util.*;

/** Controls a session of this library through its stub. */
class MediaControllerImplBase implements MediaController.MediaControllerImpl {
    /**
     * seq is the number drawn for this request; RemoteException is the only failure the callers
     * handle.
     */
    interface RemoteSessionTask { void run(IMediaSession iSession, int seq) throws RemoteException; }

    final MediaController instance;
    /**
     * Passed as the caller on every request, so the session can answer this controller.
     */
    final MediaControllerStub controllerStub = new MediaControllerStub(this);
    /**
     * Source of every seq used here, including the ones for connect and release.
     */
    final SequencedFutureManager sequencedFutureManager = new SequencedFutureManager();
    final Context context;
    final SessionToken token;
    ListenerSet<Listener> listeners;
    IMediaSession iSession;
    /**
     * Cached player state. It starts as PlayerInfo.DEFAULT and is replaced as a whole by masking
     * and session updates.
     */
    PlayerInfo playerInfo = PlayerInfo.DEFAULT;
    /**
     * The last current item seen by onPlayerInfoChanged; media item transitions are detected
     * against it.
     */
    MediaItem currentMediaItem;
    SessionCommands sessionCommands = SessionCommands.EMPTY;
    /**
     * Gate for every player request; while a command is missing, requests that need it are
     * dropped.
     */
    Commands playerCommands = Commands.EMPTY;
    Bundle sessionExtras = Bundle.EMPTY;
    /**
     * Set by release; isConnected stays false from then on.
     */
    boolean released;

    MediaControllerImplBase(Context context, MediaController instance, SessionToken token, Looper looper) {
        this.context = context;
        this.instance = instance;
        this.token = token;
        // Listener events are delivered on the application looper.
        listeners = new ListenerSet<>(looper);
    }

    /**
     * Calls the session through the token's binder instead of iSession, so it works before any
     * connection. A seq is drawn but no future is registered. A RemoteException posts a task to
     * the application handler instead of throwing.
     */
    private void run(RemoteSessionTask t) {
        try { t.run(token.getBinder(), sequencedFutureManager.obtainNextSequenceNumber()); } catch (RemoteException e) { instance.getApplicationHandler().post(new u2_2(instance, 0)); }
    }

    /**
     * The session learns the caller's package from context.getPackageName().
     */
    @Override public void connect() { run((s, q) -> s.connect(controllerStub, q, context.getPackageName())); }

    /**
     * released is set first, so every request made after this point gets its closed result at
     * once.
     */
    @Override public void release() {
        released = true;
        // The release request still goes out, because run does not check isConnected.
        run((s, q) -> s.release(controllerStub, q));
        new t7_2(sequencedFutureManager).run();
        // Listeners are released last, after the session has been told.
        listeners.release();
    }

    /**
     * Needs both a session and an unreleased state.
     */
    @Override public boolean isConnected() { return iSession != null && !released; }
    /**
     * Uses a SessionResult with RESULT_ERROR_SESSION_DISCONNECTED as the value for a closed
     * connection.
     */
    ListenableFuture<SessionResult> dispatchRemoteSessionTask(RemoteSessionTask t) { return dispatchRemoteSessionTask(t, new SessionResult(SessionResult.RESULT_ERROR_SESSION_DISCONNECTED)); }

    <T> ListenableFuture<T> dispatchRemoteSessionTask(RemoteSessionTask t, T closed) {
        // When not connected, no seq is drawn and no call is made; the future is already complete
        // with closed.
        if (!isConnected()) { return Futures.immediateFuture(closed); }
        int seq = sequencedFutureManager.obtainNextSequenceNumber();
        // The future is registered under seq before the call goes out, with closed kept as its
        // fallback value.
        var f = sequencedFutureManager.createSequencedFuture(seq, closed);
        // A RemoteException is dropped here and the future is returned anyway.
        try { t.run(iSession, seq); } catch (RemoteException ignored) {}
        return f;
    }

    /**
     * Requests are dropped when c is not in playerCommands. Both branches of
     * dispatchRemoteSessionTask return a future, so the result is true exactly when c is
     * available.
     */
    private boolean dispatchRemoteSessionTaskWithPlayerCommand(int c, RemoteSessionTask t) { return playerCommands.contains(c) && dispatchRemoteSessionTask(t) != null; }
    /**
     * All list edits share COMMAND_CHANGE_MEDIA_ITEMS; only setMediaItem uses
     * COMMAND_SET_MEDIA_ITEM.
     */
    private void dispatchChangeMediaItems(RemoteSessionTask t) { dispatchRemoteSessionTaskWithPlayerCommand(COMMAND_CHANGE_MEDIA_ITEMS, t); }
    /**
     * playerInfo is replaced before the event is sent, so listeners that read getters see the new
     * value. sendEvent delivers now, unlike the queued events of onPlayerInfoChanged.
     */
    private void maskPlayerInfo(PlayerInfo.Builder b, ListenerSet.Event e) { playerInfo = b.build(); listeners.sendEvent(-1, e); }
    /**
     * t serves as both the remote call and the listener event. The caller builds b from playerInfo
     * before the call, and it is applied only when the request went out and the value actually
     * changes.
     */
    private <T extends RemoteSessionTask & ListenerSet.Event> void dispatchAndMask(int c, T t, boolean changed, PlayerInfo.Builder b) { if (dispatchRemoteSessionTaskWithPlayerCommand(c, t) && changed) { maskPlayerInfo(b, t); } }

    private void playWhenReady(boolean p) {
        // With playWhenReady true and COMMAND_PLAY_PAUSE available, pause() sends its request,
        // masks playWhenReady to false and reports PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST. A
        // second pause() sends again but neither masks nor notifies.
        if (dispatchRemoteSessionTaskWithPlayerCommand(COMMAND_PLAY_PAUSE, new r0_2(this, p ? 0 : 1)) && playerInfo.playWhenReady != p) { maskPlayerInfo(playerInfo.buildUpon().setPlayWhenReady(p), new w_2(this, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST)); }
    }

    /**
     * Objects.equals makes the test null-safe: a playerError that stays null queues nothing, and
     * boxed values compare by value.
     */
    private void queueEventIfChanged(PlayerInfo o, Function<PlayerInfo, Object> f, ListenerSet.Event e) { if (!Objects.equals(f.apply(o), f.apply(playerInfo))) { listeners.queueEvent(-1, e); } }

    void onPlayerInfoChanged(PlayerInfo n) {
        var o = playerInfo;
        // The incoming timeline is discarded and the old one kept; only onTimelineChanged changes
        // the timeline.
        var i = playerInfo = n.buildUpon().setTimeline(o.timeline).build();
        // Compared with the stored currentMediaItem, which masking never updates, rather than with
        // the old playerInfo.
        if (!Objects.equals(currentMediaItem, i.getCurrentMediaItem())) {
            currentMediaItem = i.getCurrentMediaItem();
            // The transition event carries the reason supplied by the new info.
            listeners.queueEvent(-1, new t0_2(0, i, i.mediaItemTransitionReason));
        }
        // Each field below queues its event only if it differs from the old state. Listeners
        // receive these events in this order, after any transition.
        queueEventIfChanged(o, p -> p.mediaMetadata, new y0_2(i, 0));
        queueEventIfChanged(o, p -> p.playbackState, new w0_2(i, 0));
        queueEventIfChanged(o, p -> p.playWhenReady, new t0_2(1, i, i.playWhenReadyChangeReason));
        queueEventIfChanged(o, p -> p.isPlaying, new w0_2(i, 1));
        queueEventIfChanged(o, p -> p.repeatMode, new u0(i, 0));
        queueEventIfChanged(o, p -> p.shuffleModeEnabled, new u0(i, 1));
        queueEventIfChanged(o, p -> p.playerError, new v0_2(i, 1));
        queueEventIfChanged(o, p -> p.playbackParameters, new v0_2(i, 0));
        queueEventIfChanged(o, p -> p.playlistMetadata, new y0_2(i, 1));
        queueEventIfChanged(o, p -> p.videoSize, new z0_2(i, 0));
        queueEventIfChanged(o, p -> p.deviceVolume, new z0_2(i, 1));
        // All queued events go out together here, after playerInfo already holds the new state.
        listeners.flushEvents();
    }

    /**
     * The list becomes a new Timeline that replaces the cached one at once, and listeners hear it
     * immediately with the session's reason r.
     */
    void onTimelineChanged(List<MediaItem> l, int r) { maskPlayerInfo(playerInfo.buildUpon().setTimeline(new Timeline(l)), new t_2(this, r)); }
    /**
     * Custom commands and ratings skip the player-command check. When not connected, their futures
     * hold RESULT_ERROR_SESSION_DISCONNECTED.
     */
    @Override public ListenableFuture<SessionResult> sendCustomCommand(SessionCommand c, Bundle a) { return dispatchRemoteSessionTask(new s_2(1, this, c, a)); }
    @Override public ListenableFuture<SessionResult> setRating(String id, Rating r) { return dispatchRemoteSessionTask(new s_2(0, this, id, r)); }
    @Override public ListenableFuture<SessionResult> setRating(Rating r) { return dispatchRemoteSessionTask((s, q) -> s.setRating(controllerStub, q, r)); }
    @Override public SessionCommands getAvailableSessionCommands() { return sessionCommands; }
    @Override public Bundle getSessionExtras() { return sessionExtras; }
    @Override public Looper getApplicationLooper() { return instance.getApplicationLooper(); }
    @Override public void addListener(Listener l) { listeners.add(l); }
    @Override public void removeListener(Listener l) { listeners.remove(l); }
    @Override public Commands getAvailableCommands() { return playerCommands; }
    @Override public void play() { playWhenReady(true); }
    @Override public void pause() { playWhenReady(false); }
    /**
     * Prepare and stop only send a request; any resulting state arrives later through
     * onPlayerInfoChanged.
     */
    @Override public void prepare() { dispatchRemoteSessionTaskWithPlayerCommand(COMMAND_PREPARE, new s1_2(this, 0)); }
    @Override public void stop() { dispatchRemoteSessionTaskWithPlayerCommand(COMMAND_STOP, new v_2(this, 0)); }
    @Override public boolean getPlayWhenReady() { return playerInfo.playWhenReady; }
    @Override public int getPlaybackState() { return playerInfo.playbackState; }
    @Override public boolean isPlaying() { return playerInfo.isPlaying; }
    @Override public PlaybackException getPlayerError() { return playerInfo.playerError; }
    /**
     * Each seek needs its own command and does not mask, so position and index change only when
     * the session reports them.
     */
    @Override public void seekToDefaultPosition() { dispatchRemoteSessionTaskWithPlayerCommand(COMMAND_SEEK_TO_DEFAULT_POSITION, new z1_2(this, 0)); }
    @Override public void seekToDefaultPosition(int i) { dispatchRemoteSessionTaskWithPlayerCommand(COMMAND_SEEK_TO_MEDIA_ITEM, new x_2(this, i)); }
    @Override public void seekTo(long positionMs) { dispatchRemoteSessionTaskWithPlayerCommand(COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM, (s, q) -> s.seekTo(controllerStub, q, positionMs)); }
    @Override public void seekToPreviousMediaItem() { dispatchRemoteSessionTaskWithPlayerCommand(COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM, new v_2(this, 1)); }
    @Override public void seekToNext() { dispatchRemoteSessionTaskWithPlayerCommand(COMMAND_SEEK_TO_NEXT, new v_2(this, 2)); }
    @Override public int getRepeatMode() { return playerInfo.repeatMode; }
    /**
     * The request is sent whenever the command is available. setRepeatMode(REPEAT_MODE_ONE) while
     * already in REPEAT_MODE_ONE still sends, but neither masks nor notifies.
     */
    @Override public void setRepeatMode(int m) { dispatchAndMask(COMMAND_SET_REPEAT_MODE, new u1_2(this, m), playerInfo.repeatMode != m, playerInfo.buildUpon().setRepeatMode(m)); }
    @Override public boolean getShuffleModeEnabled() { return playerInfo.shuffleModeEnabled; }
    @Override public void setShuffleModeEnabled(boolean e) { dispatchAndMask(COMMAND_SET_SHUFFLE_MODE, new t1_2(this, e), playerInfo.shuffleModeEnabled != e, playerInfo.buildUpon().setShuffleModeEnabled(e)); }
    @Override public PlaybackParameters getPlaybackParameters() { return playerInfo.playbackParameters; }
    /**
     * Media item edits are not masked; the timeline changes only when the session calls back
     * through onTimelineChanged.
     */
    @Override public void setMediaItems(List<MediaItem> l) { dispatchChangeMediaItems(new r1_2(this, l, 0)); }
    @Override public void setMediaItems(List<MediaItem> l, int i, long ms) { dispatchChangeMediaItems((s, q) -> s.setMediaItemsWithStartIndex(controllerStub, q, l, i, ms)); }
    @Override public void setMediaItem(MediaItem m) { dispatchRemoteSessionTaskWithPlayerCommand(COMMAND_SET_MEDIA_ITEM, new r1_2(this, m, 1)); }
    @Override public void addMediaItem(MediaItem m) { dispatchChangeMediaItems(new w1_2(this, m)); }
    @Override public void addMediaItem(int i, MediaItem m) { dispatchChangeMediaItems(new u_2(this, i, m, 1)); }
    @Override public void addMediaItems(int i, List<MediaItem> l) { dispatchChangeMediaItems(new u_2(this, i, l, 0)); }
    @Override public void removeMediaItems(int from, int to) { dispatchChangeMediaItems((s, q) -> s.removeMediaItems(controllerStub, q, from, to)); }
    @Override public void replaceMediaItem(int i, MediaItem m) { dispatchChangeMediaItems(new y1_2(this, i, m)); }
    @Override public Timeline getCurrentTimeline() { return playerInfo.timeline; }
    @Override public int getCurrentMediaItemIndex() { return playerInfo.getCurrentMediaItemIndex(); }
    @Override public MediaItem getCurrentMediaItem() { return playerInfo.getCurrentMediaItem(); }
    /**
     * Returns the position stored with the last update, without advancing it for elapsed time.
     */
    @Override public long getCurrentPosition() { return playerInfo.sessionPositionInfo.positionInfo.positionMs; }
    @Override public MediaMetadata getMediaMetadata() { return playerInfo.mediaMetadata; }
    @Override public MediaMetadata getPlaylistMetadata() { return playerInfo.playlistMetadata; }
    @Override public void setPlaylistMetadata(MediaMetadata m) { dispatchRemoteSessionTaskWithPlayerCommand(COMMAND_SET_PLAYLIST_METADATA, new x1_2(0, this, m)); }
    @Override public void setVideoSurface(Surface s) { dispatchRemoteSessionTaskWithPlayerCommand(COMMAND_SET_VIDEO_SURFACE, new x1_2(1, this, s)); }
    /**
     * Shares COMMAND_SET_VIDEO_SURFACE with setVideoSurface; SurfaceCallback.sendClearVideoSurface
     * sends a null surface.
     */
    @Override public void clearVideoSurface() { dispatchRemoteSessionTaskWithPlayerCommand(COMMAND_SET_VIDEO_SURFACE, new w_2(new SurfaceCallback(this), 0)); }
    @Override public VideoSize getVideoSize() { return playerInfo.videoSize; }
    @Override public int getDeviceVolume() { return playerInfo.deviceVolume; }
    @Override public void setDeviceVolume(int v) { dispatchAndMask(COMMAND_SET_DEVICE_VOLUME, new q2_2(this, v), playerInfo.deviceVolume != v, playerInfo.buildUpon().setDeviceVolume(v)); }
    /**
     * Always masks, with no upper bound checked here: volume 7 becomes 8 locally and listeners
     * hear it before the session answers.
     */
    @Override public void increaseDeviceVolume() { dispatchAndMask(COMMAND_ADJUST_DEVICE_VOLUME, new x0_2(this), true, playerInfo.buildUpon().setDeviceVolume(playerInfo.deviceVolume + 1)); }

    /**
     * Each helper takes the request values first; its last two parameters, a session and a seq,
     * match RemoteSessionTask.run. Every helper passes controllerStub as the caller.
     */
    static void sendPlay(MediaControllerImplBase c, IMediaSession s, int q) { s.play(c.controllerStub, q); }
    static void sendPause(MediaControllerImplBase c, IMediaSession s, int q) { s.pause(c.controllerStub, q); }
    static void sendPrepare(MediaControllerImplBase c, IMediaSession s, int q) { s.prepare(c.controllerStub, q); }
    static void sendStop(MediaControllerImplBase c, IMediaSession s, int q) { s.stop(c.controllerStub, q); }
    static void sendSeekToPreviousMediaItem(MediaControllerImplBase c, IMediaSession s, int q) { s.seekToPreviousMediaItem(c.controllerStub, q); }
    static void sendSeekToNext(MediaControllerImplBase c, IMediaSession s, int q) { s.seekToNext(c.controllerStub, q); }
    static void sendSeekToDefaultPosition(MediaControllerImplBase c, IMediaSession s, int q) { s.seekToDefaultPosition(c.controllerStub, q); }
    /**
     * The index comes before the session in this signature but after seq in the session call.
     */
    static void sendSeekToMediaItem(MediaControllerImplBase c, int i, IMediaSession s, int q) { s.seekToDefaultPositionWithMediaItemIndex(c.controllerStub, q, i); }
    static void sendSetRepeatMode(MediaControllerImplBase c, int m, IMediaSession s, int q) { s.setRepeatMode(c.controllerStub, q, m); }
    static void sendSetShuffleModeEnabled(MediaControllerImplBase c, boolean e, IMediaSession s, int q) { s.setShuffleModeEnabled(c.controllerStub, q, e); }
    static void sendSetDeviceVolume(MediaControllerImplBase c, int v, IMediaSession s, int q) { s.setDeviceVolume(c.controllerStub, q, v); }
    static void sendIncreaseDeviceVolume(MediaControllerImplBase c, IMediaSession s, int q) { s.increaseDeviceVolume(c.controllerStub, q); }
    static void sendSetMediaItems(MediaControllerImplBase c, List<MediaItem> l, IMediaSession s, int q) { s.setMediaItems(c.controllerStub, q, l); }
    static void sendSetMediaItem(MediaControllerImplBase c, MediaItem m, IMediaSession s, int q) { s.setMediaItem(c.controllerStub, q, m); }
    static void sendAddMediaItem(MediaControllerImplBase c, MediaItem m, IMediaSession s, int q) { s.addMediaItem(c.controllerStub, q, m); }
    static void sendAddMediaItemsWithIndex(MediaControllerImplBase c, int i, List<MediaItem> l, IMediaSession s, int q) { s.addMediaItemsWithIndex(c.controllerStub, q, i, l); }
    static void sendAddMediaItemWithIndex(MediaControllerImplBase c, int i, MediaItem m, IMediaSession s, int q) { s.addMediaItemWithIndex(c.controllerStub, q, i, m); }
    static void sendReplaceMediaItem(MediaControllerImplBase c, int i, MediaItem m, IMediaSession s, int q) { s.replaceMediaItem(c.controllerStub, q, i, m); }
    static void sendSetPlaylistMetadata(MediaControllerImplBase c, MediaMetadata m, IMediaSession s, int q) { s.setPlaylistMetadata(c.controllerStub, q, m); }
    static void sendSetVideoSurface(MediaControllerImplBase c, Surface v, IMediaSession s, int q) { s.setVideoSurface(c.controllerStub, q, v); }
    /**
     * Goes to the session's onCustomCommand, the same name as the controller-side callback.
     */
    static void sendCustomCommand(MediaControllerImplBase c, SessionCommand m, Bundle a, IMediaSession s, int q) { s.onCustomCommand(c.controllerStub, q, m, a); }
    static void sendSetRating(MediaControllerImplBase c, String id, Rating r, IMediaSession s, int q) { s.setRatingWithMediaId(c.controllerStub, q, id, r); }

    /**
     * Reads playerInfo at delivery, so after maskPlayerInfo the listener sees the masked value and
     * not one captured earlier.
     */
    static void notifyPlayWhenReadyChanged(MediaControllerImplBase c, int r, Listener l) { l.onPlayWhenReadyChanged(c.playerInfo.playWhenReady, r); }
    static void notifyRepeatModeChanged(MediaControllerImplBase c, int m, Listener l) { l.onRepeatModeChanged(m); }
    static void notifyShuffleModeEnabledChanged(MediaControllerImplBase c, boolean e, Listener l) { l.onShuffleModeEnabledChanged(e); }
    static void notifyDeviceVolumeChanged(MediaControllerImplBase c, int v, Listener l) { l.onDeviceVolumeChanged(v, false); }
    /**
     * Takes the volume from the current playerInfo, e.g. 8 right after increaseDeviceVolume masked
     * 7 to 8.
     */
    static void notifyDeviceVolumeChanged(MediaControllerImplBase c, Listener l) { l.onDeviceVolumeChanged(c.playerInfo.deviceVolume, false); }
    static void notifyTimelineChanged(MediaControllerImplBase c, int r, Listener l) { l.onTimelineChanged(c.playerInfo.timeline, r); }
    /**
     * These read from the snapshot i passed in, not from the field, so a later update cannot
     * change what a queued event reports.
     */
    static void notifyRepeatModeChanged(PlayerInfo i, Listener l) { l.onRepeatModeChanged(i.repeatMode); }
    static void notifyShuffleModeEnabledChanged(PlayerInfo i, Listener l) { l.onShuffleModeEnabledChanged(i.shuffleModeEnabled); }
    static void notifyPlaybackParametersChanged(PlayerInfo i, Listener l) { l.onPlaybackParametersChanged(i.playbackParameters); }
    static void notifyPlaybackStateChanged(PlayerInfo i, Listener l) { l.onPlaybackStateChanged(i.playbackState); }
    static void notifyIsPlayingChanged(PlayerInfo i, Listener l) { l.onIsPlayingChanged(i.isPlaying); }
    static void notifyMediaMetadataChanged(PlayerInfo i, Listener l) { l.onMediaMetadataChanged(i.mediaMetadata); }
    static void notifyPlaylistMetadataChanged(PlayerInfo i, Listener l) { l.onPlaylistMetadataChanged(i.playlistMetadata); }
    static void notifyVideoSizeChanged(PlayerInfo i, Listener l) { l.onVideoSizeChanged(i.videoSize); }
    static void notifyDeviceVolumeChanged(PlayerInfo i, Listener l) { l.onDeviceVolumeChanged(i.deviceVolume, false); }
    static void notifyMediaItemTransition(PlayerInfo i, Integer r, Listener l) { l.onMediaItemTransition(i.getCurrentMediaItem(), r); }
    static void notifyPlayWhenReadyChanged(PlayerInfo i, Integer r, Listener l) { l.onPlayWhenReadyChanged(i.playWhenReady, r); }
    /**
     * onPlayerErrorChanged always fires, but onPlayerError only for a non-null error, so clearing
     * an error triggers just the first.
     */
    static void notifyPlayerErrorChanged(PlayerInfo i, Listener l) { l.onPlayerErrorChanged(i.playerError); if (i.playerError != null) { l.onPlayerError(i.playerError); } }
    /**
     * Session-level events go to MediaController.Listener with the public controller instance.
     */
    static void notifyExtrasChanged(MediaControllerImplBase c, Bundle b, MediaController.Listener l) { l.onExtrasChanged(c.instance, b); }
    static void notifyAvailableSessionCommandsChanged(MediaControllerImplBase c, SessionCommands m, MediaController.Listener l) { l.onAvailableSessionCommandsChanged(c.instance, m); }
    /**
     * Goes through MediaController.release, so its released flag and future handling run as well
     * as this class's release.
     */
    static void releaseController(MediaControllerImplBase c) { c.instance.release(); }

    /**
     * Gives clearing the surface its own helper, which sends a null surface with the wrapped
     * controller's stub.
     */
    record SurfaceCallback(MediaControllerImplBase c) { static void sendClearVideoSurface(SurfaceCallback cb, IMediaSession s, int q) { s.setVideoSurface(cb.c.controllerStub, q, null); } }
}
