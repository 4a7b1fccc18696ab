package androidx.media3.session;

import android.content.Context;
import android.media.session.MediaController.Callback;
import android.media.session.MediaController.TransportControls;
import android.media.session.MediaSession.QueueItem;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.Looper;
import android.view.Surface;
import androidx.media3.common.FlagSet;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Rating;
import androidx.media3.common.Timeline;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.ListenerSet;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

/** Controls a platform session: its state becomes a {@link PlayerInfo}, calls go out as transport controls. */
class MediaControllerImplLegacy implements MediaController.MediaControllerImpl {
    record ControllerInfo(PlayerInfo player, SessionCommands sessionCommands, Commands commands, Bundle extras) {}

    private static final ListenableFuture<SessionResult> SUCCESS = Futures.immediateFuture(new SessionResult(SessionResult.RESULT_SUCCESS));
    private final Context context;
    private final MediaController instance;
    private final SessionToken token;
    private final ListenerSet<Listener> listeners;
    android.media.session.MediaController platformController;
    private ControllerInfo info = new ControllerInfo(PlayerInfo.DEFAULT, SessionCommands.EMPTY, Commands.EMPTY, Bundle.EMPTY);
    private PlaybackState state;
    private android.media.MediaMetadata metadata;
    private List<QueueItem> queue;
    private CharSequence queueTitle;
    private Bundle extras;
    private boolean released;
    private final Callback callback = new Callback() {
        public void onPlaybackStateChanged(PlaybackState s) { state = s; update(); }
        public void onMetadataChanged(android.media.MediaMetadata m) { metadata = m; update(); }
        public void onQueueChanged(List<QueueItem> q) { queue = q; update(); }
        public void onQueueTitleChanged(CharSequence t) { queueTitle = t; update(); }
        public void onExtrasChanged(Bundle e) { extras = e; update(); }
        public void onSessionDestroyed() { instance.release(); }
        public void onSessionEvent(String event, Bundle e) { Bundle a = e == null ? Bundle.EMPTY : e; instance.notifyControllerListener(l -> l.onCustomCommand(instance, new SessionCommand(event, a), a)); }
    };

    MediaControllerImplLegacy(Context context, MediaController instance, SessionToken token, Looper looper) {
        this.context = context;
        this.instance = instance;
        this.token = token;
        listeners = new ListenerSet<>(looper, new s1_2(this, 0));
    }

    static void c(MediaControllerImplLegacy c) {
        if (c.released) { return; }
        var pc = c.platformController = new android.media.session.MediaController(c.context, c.token.getPlatformToken());
        pc.registerCallback(c.callback, c.instance.getApplicationHandler());
        c.state = pc.getPlaybackState();
        c.metadata = pc.getMetadata();
        c.queue = pc.getQueue();
        c.queueTitle = pc.getQueueTitle();
        c.extras = pc.getExtras();
        c.info = c.build();
        c.instance.notifyAccepted();
    }

    private ControllerInfo build() {
        PlaybackState s = state != null ? state : new PlaybackState.Builder().build();
        List<MediaItem> items = new ArrayList<>();
        int index = 0;
        for (QueueItem q : queue == null ? List.<QueueItem>of() : queue) {
            var d = q.getDescription();
            index = q.getQueueId() == s.getActiveQueueItemId() ? items.size() : index;
            items.add(new MediaItem.Builder().setMediaId(Objects.toString(d.getMediaId(), ""))
                    .setMediaMetadata(new MediaMetadata.Builder().setTitle(d.getTitle()).build()).build());
        }
        int st = s.getState();
        PlayerInfo.Builder p = new PlayerInfo.Builder().setTimeline(new Timeline(items))
                .setPlaylistMetadata(new MediaMetadata.Builder().setTitle(queueTitle).build())
                .setSessionPositionInfo(new SessionPositionInfo(new PositionInfo(index, s.getPosition()), s.getLastPositionUpdateTime()))
                .setPlaybackState(st == PlaybackState.STATE_PLAYING || st == PlaybackState.STATE_PAUSED ? STATE_READY : st == PlaybackState.STATE_STOPPED ? STATE_ENDED
                        : st == PlaybackState.STATE_BUFFERING ? STATE_BUFFERING : STATE_IDLE)
                .setPlayWhenReady(st == PlaybackState.STATE_PLAYING || st == PlaybackState.STATE_BUFFERING)
                .setIsPlaying(st == PlaybackState.STATE_PLAYING)
                .setPlaybackParameters(s.getPlaybackSpeed() > 0 ? new PlaybackParameters(s.getPlaybackSpeed()) : PlaybackParameters.DEFAULT)
                .setMediaMetadata(new MediaMetadata.Builder().setTitle(metadata == null ? null : metadata.getText(android.media.MediaMetadata.METADATA_KEY_TITLE)).build());
        SessionCommands.Builder commands = new SessionCommands.Builder();
        s.getCustomActions().forEach(a -> commands.add(new SessionCommand(a.getAction(), Bundle.EMPTY)));
        return new ControllerInfo(p.build(), commands.build(), MediaSessionLegacyStub.toCommands(s.getActions()), extras == null ? Bundle.EMPTY : extras);
    }

    private void update() {
        ControllerInfo o = info;
        ControllerInfo n = info = build();
        PlayerInfo a = o.player, b = n.player;
        boolean timelineChanged = !a.timeline.equals(b.timeline);
        queue(timelineChanged, EVENT_TIMELINE_CHANGED, new z1_2(n, 1));
        queue(!Objects.equals(a.getCurrentMediaItem(), b.getCurrentMediaItem()), EVENT_MEDIA_ITEM_TRANSITION,
                new w1_2(n, timelineChanged ? MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED : MEDIA_ITEM_TRANSITION_REASON_AUTO));
        queue(a.playbackState != b.playbackState, EVENT_PLAYBACK_STATE_CHANGED, new w2_2(n, 0));
        queue(a.isPlaying != b.isPlaying, EVENT_IS_PLAYING_CHANGED, new w2_2(n, 1));
        queue(!a.playbackParameters.equals(b.playbackParameters), EVENT_PLAYBACK_PARAMETERS_CHANGED, new x2_2(n, 1));
        queue(!a.mediaMetadata.equals(b.mediaMetadata), EVENT_MEDIA_METADATA_CHANGED, new x2_2(n, 0));
        queue(!a.playlistMetadata.equals(b.playlistMetadata), EVENT_PLAYLIST_METADATA_CHANGED, new z2_2(n));
        queue(!o.commands.equals(n.commands), EVENT_AVAILABLE_COMMANDS_CHANGED, new z1_2(this, 0));
        listeners.flushEvents();
        if (!o.sessionCommands.equals(n.sessionCommands)) { instance.notifyControllerListener(new r1_2(this, n, 0)); }
        if (o.extras != n.extras) { instance.notifyControllerListener(new y2_2(this, n)); }
    }

    private void queue(boolean changed, int event, ListenerSet.Event e) { if (changed) { listeners.queueEvent(event, e); } }

    static void j(ControllerInfo i, Listener l) { l.onPlaybackStateChanged(i.player.playbackState); }
    static void m(ControllerInfo i, Listener l) { l.onIsPlayingChanged(i.player.isPlaying); }
    static void k(ControllerInfo i, Listener l) { l.onMediaMetadataChanged(i.player.mediaMetadata); }
    static void a(ControllerInfo i, Listener l) { l.onPlaybackParametersChanged(i.player.playbackParameters); }
    static void o(ControllerInfo i, Listener l) { l.onTimelineChanged(i.player.timeline, TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED); }
    static void r(MediaControllerImplLegacy c, Listener l) { l.onAvailableCommandsChanged(c.info.commands); }
    static void b(ControllerInfo i, Listener l) { l.onPlaylistMetadataChanged(i.player.playlistMetadata); }
    static void q(ControllerInfo i, Integer r, Listener l) { l.onMediaItemTransition(i.player.getCurrentMediaItem(), r); }
    static void i(MediaControllerImplLegacy c, ControllerInfo i, MediaController.Listener l) { l.onAvailableSessionCommandsChanged(c.instance, i.sessionCommands); }
    static void n(MediaControllerImplLegacy c, ControllerInfo i, MediaController.Listener l) { l.onExtrasChanged(c.instance, i.extras); }
    static void p(MediaControllerImplLegacy c, Listener l, FlagSet f) { l.onEvents(c.instance, new Events(f)); }

    public void release() { if (platformController != null) { platformController.unregisterCallback(callback); } released = true; listeners.release(); }

    public void addMediaItems(int index, List<MediaItem> l) {
        List<ListenableFuture<MediaItem>> futures = l.stream().map(Futures::immediateFuture).toList();
        AtomicInteger counter = new AtomicInteger();
        ArrayList<MediaItem> results = new ArrayList<>();
        futures.forEach(f -> f.addListener(new v2_2(this, counter, futures, results, index), Runnable::run));
    }

    static void u(MediaControllerImplLegacy c, AtomicInteger counter, List<ListenableFuture<MediaItem>> futures, List<MediaItem> results, int index) {
        if (counter.incrementAndGet() < futures.size()) { return; }
        for (ListenableFuture<MediaItem> f : futures) {
            results.add(Futures.getUnchecked(f));
            Bundle args = results.get(results.size() - 1).toBundle();
            args.putInt(MediaSessionLegacyStub.ARGUMENT_INDEX, index++);
            c.platformController.sendCommand(MediaSessionLegacyStub.COMMAND_ADD_QUEUE_ITEM_AT, args, null);
        }
    }

    private TransportControls controls() { return platformController.getTransportControls(); }
    public void connect() { instance.getApplicationHandler().post(new s4_2(this, 2)); }
    public ListenableFuture<SessionResult> sendCustomCommand(SessionCommand c, Bundle args) { controls().sendCustomAction(c.customAction, args); return SUCCESS; }
    public ListenableFuture<SessionResult> setRating(String mediaId, Rating r) { return setRating(r); }

    public ListenableFuture<SessionResult> setRating(Rating r) { controls().setRating(r.isRated() ? android.media.Rating.newStarRating(r.maxStars, r.starRating) : android.media.Rating.newUnratedRating(r.maxStars)); return SUCCESS; }
    public boolean isConnected() { return platformController != null && !released; }
    public SessionToken getConnectedToken() { return isConnected() ? token : null; }
    public SessionCommands getAvailableSessionCommands() { return info.sessionCommands; }
    public Bundle getSessionExtras() { return info.extras; }
    public Looper getApplicationLooper() { return instance.getApplicationLooper(); }
    public void addListener(Listener l) { listeners.add(l); }
    public void removeListener(Listener l) { listeners.remove(l); }
    public Commands getAvailableCommands() { return info.commands; }
    public void play() { controls().play(); }
    public void pause() { controls().pause(); }
    public void prepare() { controls().prepare(); }
    public void stop() { controls().stop(); }
    public boolean getPlayWhenReady() { return info.player.playWhenReady; }
    public int getPlaybackState() { return info.player.playbackState; }
    public boolean isPlaying() { return info.player.isPlaying; }
    public PlaybackException getPlayerError() { return null; }
    public void seekToDefaultPosition() { seekTo(0); }
    public void seekToDefaultPosition(int i) { controls().skipToQueueItem(queue.get(i).getQueueId()); }
    public void seekTo(long positionMs) { controls().seekTo(positionMs); }
    public void seekToPreviousMediaItem() { controls().skipToPrevious(); }
    public void seekToNext() { controls().skipToNext(); }
    public int getRepeatMode() { return REPEAT_MODE_OFF; }
    public void setRepeatMode(int m) {}
    public boolean getShuffleModeEnabled() { return false; }
    public void setShuffleModeEnabled(boolean e) {}
    public PlaybackParameters getPlaybackParameters() { return info.player.playbackParameters; }
    public void setMediaItem(MediaItem m) {}
    public void setMediaItems(List<MediaItem> l) {}
    public void setMediaItems(List<MediaItem> l, int i, long ms) {}
    public void addMediaItem(MediaItem m) { addMediaItems(getCurrentTimeline().getWindowCount(), List.of(m)); }
    public void addMediaItem(int i, MediaItem m) { addMediaItems(i, List.of(m)); }
    public void removeMediaItems(int from, int to) {}
    public void replaceMediaItem(int i, MediaItem m) {}
    public Timeline getCurrentTimeline() { return info.player.timeline; }
    public int getCurrentMediaItemIndex() { return info.player.getCurrentMediaItemIndex(); }
    public MediaItem getCurrentMediaItem() { return info.player.getCurrentMediaItem(); }
    public long getCurrentPosition() { return info.player.sessionPositionInfo.positionInfo.positionMs; }
    public MediaMetadata getMediaMetadata() { return info.player.mediaMetadata; }
    public MediaMetadata getPlaylistMetadata() { return info.player.playlistMetadata; }
    public void setPlaylistMetadata(MediaMetadata m) {}
    public void setVideoSurface(Surface s) {}
    public void clearVideoSurface() {}
    public VideoSize getVideoSize() { return VideoSize.UNKNOWN; }
    public int getDeviceVolume() { return 0; }
    public void setDeviceVolume(int v) {}
    public void increaseDeviceVolume() {}
}
