/*
 * Mirrors a platform media session as player state and forwards player commands to that session.
 * connectToPlatformSession creates the platform controller, registers the callback, reads the
 * session's current playback state, metadata, queue, queue title and extras, then runs build and
 * reports the controller as accepted. Each platform callback stores its new value and calls
 * update, which snapshots the previous derived fields, rebuilds them and queues one listener event
 * per changed aspect before flushing them together. Playback and seek calls go through the
 * platform transport controls, and queue insertions are sent as session commands once every item
 * future has completed.
 */
package androidx.media3.session;

import android.content.Context;
import android.media.session.MediaController.*;
import android.media.session.MediaSession.QueueItem;
import android.media.session.PlaybackState;
import android.os.*;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.*;
import com.google.common.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.*;

/** Controls a platform session through its transport controls. */
class MediaControllerImplLegacy extends MediaControllerImplBase {
    /**
     * Everything build derives, kept together so update can compare a previous snapshot with a new
     * one field by field.
     */
    record ControllerInfo(PlayerInfo player, SessionCommands sessionCommands, Commands commands, Bundle extras) {}

    /**
     * Already completed success result returned by calls that only hand the request to the
     * transport controls and do not wait for an answer.
     */
    private static final ListenableFuture<SessionResult> SUCCESS = Futures.immediateFuture(new SessionResult(SessionResult.RESULT_SUCCESS));
    /**
     * Stays null until connectToPlatformSession runs; isConnected and release both check for that.
     */
    android.media.session.MediaController platformController;
    /**
     * Latest values reported by the platform, any of which may be null; build substitutes defaults
     * for null.
     */
    private PlaybackState state;
    private android.media.MediaMetadata metadata;
    private List<QueueItem> queue;
    private CharSequence queueTitle;
    private Bundle extras;
    /**
     * Registered with the application handler, so every callback, and therefore update and its
     * listener events, runs on that thread.
     */
    private final Callback callback = new Callback() {
        @Override public void onPlaybackStateChanged(PlaybackState s) { state = s; update(); }
        @Override public void onMetadataChanged(android.media.MediaMetadata m) { metadata = m; update(); }
        @Override public void onQueueChanged(List<QueueItem> q) { queue = q; update(); }
        @Override public void onQueueTitleChanged(CharSequence t) { queueTitle = t; update(); }
        @Override public void onExtrasChanged(Bundle e) { extras = e; update(); }
        // Destruction of the session releases the whole controller, which also unregisters this
        // callback.
        @Override public void onSessionDestroyed() { instance.release(); }
        // A null bundle is replaced by Bundle.EMPTY, which then serves as both the command's
        // extras and the arguments.
        @Override public void onSessionEvent(String event, Bundle e) { Bundle a = e == null ? Bundle.EMPTY : e; instance.notifyControllerListener(l -> l.onCustomCommand(instance, new SessionCommand(event, a), a)); }
    };

    MediaControllerImplLegacy(Context context, MediaController instance, SessionToken token, Looper looper) {
        super(context, instance, token, looper);
        // Replaces the inherited listener set with one bound to the given looper.
        listeners = new ListenerSet<>(looper, new s1_2(this, 0));
    }

    /**
     * Returns early once released, so a connect task that runs after release creates no platform
     * controller. The callback is registered before the initial getters are read, and build runs
     * before notifyAccepted so listeners of the acceptance see filled fields.
     */
    static void connectToPlatformSession(MediaControllerImplLegacy c) {
        if (c.released) { return; }
        var pc = c.platformController = new android.media.session.MediaController(c.context, c.token.getPlatformToken());
        pc.registerCallback(c.callback, c.instance.getApplicationHandler());
        c.state = pc.getPlaybackState();
        c.metadata = pc.getMetadata();
        c.queue = pc.getQueue();
        c.queueTitle = pc.getQueueTitle();
        c.extras = pc.getExtras();
        // The returned record is discarded; the call matters because build assigns playerInfo,
        // sessionCommands, playerCommands and sessionExtras, which become update's first baseline.
        c.build();
        c.instance.notifyAccepted();
    }

    /**
     * Turns the raw platform values into player info, session commands, player commands and
     * extras, and also writes them into the controller's fields.
     */
    private ControllerInfo build() {
        // A null state is replaced by an empty built state so the getters below still have values
        // to read.
        var s = state != null ? state : new PlaybackState.Builder().build();
        var items = new ArrayList<MediaItem>();
        int index = 0;
        for (QueueItem q : queue == null ? List.<QueueItem>of() : queue) {
            var d = q.getDescription();
            // The current index is the position of the queue item whose id equals the active queue
            // item id; it stays 0 when none match. Example: ids 7, 9, 12 with active id 9 give
            // index 1.
            index = q.getQueueId() == s.getActiveQueueItemId() ? items.size() : index;
            items.add(new MediaItem.Builder().setMediaId(Objects.toString(d.getMediaId(), ""))
                    .setMediaMetadata(new MediaMetadata.Builder().setTitle(d.getTitle()).build()).build());
        }
        // PLAYING and PAUSED map to READY, STOPPED to ENDED, BUFFERING to BUFFERING and every
        // other state to IDLE; playWhenReady is true for PLAYING and BUFFERING, isPlaying only for
        // PLAYING.
        int st = s.getState();
        // A speed of zero or below, such as 0 while paused, falls back to the default playback
        // parameters instead of creating parameters from that speed.
        var p = new PlayerInfo.Builder().setTimeline(new Timeline(items))
                .setPlaylistMetadata(new MediaMetadata.Builder().setTitle(queueTitle).build())
                .setSessionPositionInfo(new SessionPositionInfo(new PositionInfo(index, s.getPosition())))
                .setPlaybackState(st == PlaybackState.STATE_PLAYING || st == PlaybackState.STATE_PAUSED ? STATE_READY : st == PlaybackState.STATE_STOPPED ? STATE_ENDED
                        : st == PlaybackState.STATE_BUFFERING ? STATE_BUFFERING : STATE_IDLE)
                .setPlayWhenReady(st == PlaybackState.STATE_PLAYING || st == PlaybackState.STATE_BUFFERING)
                .setIsPlaying(st == PlaybackState.STATE_PLAYING)
                .setPlaybackParameters(s.getPlaybackSpeed() > 0 ? new PlaybackParameters(s.getPlaybackSpeed()) : PlaybackParameters.DEFAULT)
                .setMediaMetadata(new MediaMetadata.Builder().setTitle(metadata == null ? null : metadata.getText(android.media.MediaMetadata.METADATA_KEY_TITLE)).build());
        // Each custom action becomes a session command with empty extras.
        var commands = new SessionCommands.Builder();
        s.getCustomActions().forEach(a -> commands.add(new SessionCommand(a.getAction(), Bundle.EMPTY)));
        // The field assignments inside the constructor call mean every build call replaces the
        // controller's current state.
        return new ControllerInfo(playerInfo = p.build(), sessionCommands = commands.build(), playerCommands = MediaSessionLegacyStub.toCommands(s.getActions()),
                sessionExtras = extras == null ? Bundle.EMPTY : extras);
    }

    /**
     * The old snapshot must be taken from the fields before build runs, because build overwrites
     * them; swapping the two would make every comparison equal.
     */
    private void update() {
        ControllerInfo o = new ControllerInfo(playerInfo, sessionCommands, playerCommands, sessionExtras), n = build();
        PlayerInfo a = o.player, b = n.player;
        boolean timelineChanged = !a.timeline.equals(b.timeline);
        queue(timelineChanged, EVENT_TIMELINE_CHANGED, new z1_2(n, 1));
        // A current item change that comes with a timeline change is reported as a playlist
        // change; otherwise it is reported as automatic.
        queue(!Objects.equals(a.getCurrentMediaItem(), b.getCurrentMediaItem()), EVENT_MEDIA_ITEM_TRANSITION,
                new w1_2(n, timelineChanged ? MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED : MEDIA_ITEM_TRANSITION_REASON_AUTO));
        queue(a.playbackState != b.playbackState, EVENT_PLAYBACK_STATE_CHANGED, new w2_2(n, 0));
        queue(a.playWhenReady != b.playWhenReady, EVENT_PLAY_WHEN_READY_CHANGED, new t0_2(1, b, b.playWhenReadyChangeReason));
        queue(a.isPlaying != b.isPlaying, EVENT_IS_PLAYING_CHANGED, new w2_2(n, 1));
        queue(!a.playbackParameters.equals(b.playbackParameters), EVENT_PLAYBACK_PARAMETERS_CHANGED, new x2_2(n, 1));
        queue(!a.mediaMetadata.equals(b.mediaMetadata), EVENT_MEDIA_METADATA_CHANGED, new x2_2(n, 0));
        queue(!a.playlistMetadata.equals(b.playlistMetadata), EVENT_PLAYLIST_METADATA_CHANGED, new z2_2(n));
        // Compares player commands; the queued event reads the controller's field, which build has
        // already updated.
        queue(!o.commands.equals(n.commands), EVENT_AVAILABLE_COMMANDS_CHANGED, new z1_2(this, 0));
        // Delivers the queued events together, so listeners see one batch per platform callback.
        listeners.flushEvents();
        // Session commands and extras go to the controller listener instead of the player listener
        // set, after the batch has been flushed.
        if (!o.sessionCommands.equals(n.sessionCommands)) { instance.notifyControllerListener(new r1_2(this, n, 0)); }
        // Extras are compared by reference, so a new bundle with the same contents still triggers
        // a notification.
        if (o.extras != n.extras) { instance.notifyControllerListener(new y2_2(this, n)); }
    }

    /**
     * Queues the event only when the aspect changed.
     */
    private void queue(boolean changed, int event, ListenerSet.Event e) { if (changed) { listeners.queueEvent(event, e); } }

    /**
     * These adapters read from the snapshot they are given, so each listener sees the values from
     * the update that queued the event.
     */
    static void notifyPlaybackStateChanged(ControllerInfo i, Listener l) { l.onPlaybackStateChanged(i.player.playbackState); }
    static void notifyIsPlayingChanged(ControllerInfo i, Listener l) { l.onIsPlayingChanged(i.player.isPlaying); }
    static void notifyMediaMetadataChanged(ControllerInfo i, Listener l) { l.onMediaMetadataChanged(i.player.mediaMetadata); }
    static void notifyPlaybackParametersChanged(ControllerInfo i, Listener l) { l.onPlaybackParametersChanged(i.player.playbackParameters); }
    static void notifyTimelineChanged(ControllerInfo i, Listener l) { l.onTimelineChanged(i.player.timeline, TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED); }
    /**
     * Unlike its neighbours, this reads the controller's current field instead of a snapshot.
     */
    static void notifyAvailableCommandsChanged(MediaControllerImplLegacy c, Listener l) { l.onAvailableCommandsChanged(c.playerCommands); }
    static void notifyPlaylistMetadataChanged(ControllerInfo i, Listener l) { l.onPlaylistMetadataChanged(i.player.playlistMetadata); }
    static void notifyMediaItemTransition(ControllerInfo i, Integer r, Listener l) { l.onMediaItemTransition(i.player.getCurrentMediaItem(), r); }
    static void notifyAvailableSessionCommandsChanged(MediaControllerImplLegacy c, ControllerInfo i, MediaController.Listener l) { l.onAvailableSessionCommandsChanged(c.instance, i.sessionCommands); }
    static void notifyExtrasChanged(MediaControllerImplLegacy c, ControllerInfo i, MediaController.Listener l) { l.onExtrasChanged(c.instance, i.extras); }
    static void notifyEvents(MediaControllerImplLegacy c, Listener l, FlagSet f) { l.onEvents(c.instance, new Events(f)); }

    /**
     * Unregisters only if a platform controller exists; setting released also makes a later
     * connect task return without connecting.
     */
    @Override public void release() { if (platformController != null) { platformController.unregisterCallback(callback); } released = true; listeners.release(); }

    /**
     * Each item is wrapped in an already completed future, and its listener runs directly on the
     * calling thread; the shared counter counts completions.
     */
    @Override public void addMediaItems(int index, List<MediaItem> l) {
        var futures = l.stream().map(Futures::immediateFuture).toList();
        var counter = new AtomicInteger();
        futures.forEach(f -> f.addListener(new v2_2(this, counter, futures, new ArrayList<>(), index), Runnable::run));
    }

    /**
     * Only the call that brings the counter up to the number of futures goes on; earlier calls
     * return. Items are then sent in list order with consecutive indexes, so three items at index
     * 2 go to 2, 3 and 4.
     */
    static void addQueueItemsWhenReady(MediaControllerImplLegacy c, AtomicInteger counter, List<ListenableFuture<MediaItem>> futures, List<MediaItem> results, int index) {
        if (counter.incrementAndGet() < futures.size()) { return; }
        for (var f : futures) {
            var args = Futures.getUnchecked(f).toBundle();
            args.putInt(MediaSessionLegacyStub.ARGUMENT_INDEX, index++);
            c.platformController.sendCommand(MediaSessionLegacyStub.COMMAND_ADD_QUEUE_ITEM_AT, args, null);
        }
    }

    /**
     * Requires platformController, so the command methods below depend on connectToPlatformSession
     * having run.
     */
    private TransportControls controls() { return platformController.getTransportControls(); }
    /**
     * Connection happens on the application thread, where the platform callbacks are also
     * delivered.
     */
    @Override public void connect() { instance.getApplicationHandler().post(new s4_2(this, 2)); }
    @Override public boolean isConnected() { return platformController != null && !released; }
    @Override public ListenableFuture<SessionResult> sendCustomCommand(SessionCommand c, Bundle args) { controls().sendCustomAction(c.customAction, args); return SUCCESS; }
    /**
     * The media id is not passed on; this delegates to setRating(Rating).
     */
    @Override public ListenableFuture<SessionResult> setRating(String mediaId, Rating r) { return setRating(r); }
    /**
     * A rated value becomes a star rating with the same maximum and stars; an unrated one becomes
     * an unrated star rating with that maximum.
     */
    @Override public ListenableFuture<SessionResult> setRating(Rating r) { controls().setRating(r.isRated() ? android.media.Rating.newStarRating(r.maxStars, r.starRating) : android.media.Rating.newUnratedRating(r.maxStars)); return SUCCESS; }
    @Override public void play() { controls().play(); }
    @Override public void pause() { controls().pause(); }
    @Override public void prepare() { controls().prepare(); }
    @Override public void stop() { controls().stop(); }
    /**
     * Seeks to position 0 within the current item.
     */
    @Override public void seekToDefaultPosition() { seekTo(0); }
    /**
     * Converts the playlist index to the platform queue item id through the stored queue, so the
     * index must be within that queue.
     */
    @Override public void seekToDefaultPosition(int i) { controls().skipToQueueItem(queue.get(i).getQueueId()); }
    @Override public void seekTo(long positionMs) { controls().seekTo(positionMs); }
    @Override public void seekToPreviousMediaItem() { controls().skipToPrevious(); }
    @Override public void seekToNext() { controls().skipToNext(); }
    /**
     * Appends after the last item by using the current timeline's window count as the index.
     */
    @Override public void addMediaItem(MediaItem m) { addMediaItem(playerInfo.timeline.getWindowCount(), m); }
    @Override public void addMediaItem(int i, MediaItem m) { addMediaItems(i, List.of(m)); }
}
