// Stand-in for the app's player, a renderer not rebuilt here: keeps real player state (no clock) and reports each change.
package androidx.media3.common;

import android.os.Looper;
import android.view.Surface;
import androidx.annotation.Nullable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.*;

/**
 * Keeps player state in fields and tells listeners about each change in two steps: a setter that
 * changes a value queues a listener call and its event flag through send, then flush runs every
 * queued call on every listener in order and ends with one onEvents per listener carrying all the
 * collected flags. Before delivering, flush compares isPlaying (play-when-ready while READY) with
 * the last reported value and queues onIsPlayingChanged when they differ. Playlist edits go
 * through insert or delete, then afterPlaylistEdit, which reports the new timeline, a transition
 * when the current item changed, and READY or ENDED unless the player is idle.
 */
public final class StubPlayer implements Player {
    public static final int MAX_DEVICE_VOLUME = 15;

    private final Looper looper;
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final List<Consumer<Listener>> pendingCalls = new ArrayList<>();
    private FlagSet.Builder pendingEvents = new FlagSet.Builder();
    private final List<MediaItem> playlist = new ArrayList<>();
    private int index;
    private long positionMs;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private boolean reportedIsPlaying;
    private int repeatMode = REPEAT_MODE_OFF;
    private boolean shuffleModeEnabled;
    private PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;
    @Nullable private PlaybackException playerError;
    private MediaMetadata playlistMetadata = MediaMetadata.EMPTY;
    @Nullable private Surface videoSurface;
    private VideoSize videoSize = VideoSize.UNKNOWN;
    private int deviceVolume;
    private TrackSelectionParameters trackSelectionParameters = TrackSelectionParameters.DEFAULT;

    public StubPlayer() {
        Looper myLooper = Looper.myLooper();
        looper = myLooper != null ? myLooper : Looper.getMainLooper();
    }

    private void send(int event, Consumer<Listener> call) {
        pendingCalls.add(call);
        pendingEvents.add(event);
    }

    private void flush() {
        if (isPlaying() != reportedIsPlaying) {
            boolean isPlaying = reportedIsPlaying = !reportedIsPlaying;
            send(EVENT_IS_PLAYING_CHANGED, l -> l.onIsPlayingChanged(isPlaying));
        }
        if (pendingCalls.isEmpty()) {
            return;
        }
        List<Consumer<Listener>> calls = new ArrayList<>(pendingCalls);
        Events events = new Events(pendingEvents.build());
        pendingCalls.clear();
        pendingEvents = new FlagSet.Builder();
        for (Consumer<Listener> call : calls) {
            listeners.forEach(call);
        }
        for (Listener listener : listeners) {
            listener.onEvents(this, events);
        }
    }

    private void setState(int state) {
        if (state != playbackState) {
            playbackState = state;
            send(EVENT_PLAYBACK_STATE_CHANGED, l -> l.onPlaybackStateChanged(state));
        }
    }

    private void setPlayWhenReady(boolean playWhenReady) {
        if (playWhenReady != this.playWhenReady) {
            this.playWhenReady = playWhenReady;
            send(EVENT_PLAY_WHEN_READY_CHANGED, l -> l.onPlayWhenReadyChanged(playWhenReady, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST));
            flush();
        }
    }

    private void seekTo(int mediaItemIndex, long positionMs) {
        if (mediaItemIndex < 0 || mediaItemIndex >= Math.max(1, playlist.size())) {
            return;
        }
        this.positionMs = Math.max(0, positionMs);
        if (mediaItemIndex != index) {
            index = mediaItemIndex;
            reportTransition(MEDIA_ITEM_TRANSITION_REASON_SEEK);
        }
        send(EVENT_POSITION_DISCONTINUITY, l -> {});
        flush();
    }

    private void reportTransition(int reason) {
        MediaItem item = getCurrentMediaItem();
        MediaMetadata metadata = getMediaMetadata();
        send(EVENT_MEDIA_ITEM_TRANSITION, l -> l.onMediaItemTransition(item, reason));
        send(EVENT_MEDIA_METADATA_CHANGED, l -> l.onMediaMetadataChanged(metadata));
    }

    private void insert(int at, List<MediaItem> items) {
        at = Math.max(0, Math.min(at, playlist.size()));
        if (!playlist.isEmpty() && at <= index) {
            index += items.size();
        }
        playlist.addAll(at, items);
    }

    private void delete(int from, int to) {
        from = Math.max(0, from);
        to = Math.min(to, playlist.size());
        if (from >= to) {
            return;
        }
        playlist.subList(from, to).clear();
        if (index >= to) {
            index -= to - from;
        } else if (index >= from) {
            index = Math.max(0, Math.min(from, playlist.size() - 1));
            positionMs = 0;
        }
    }

    private void afterPlaylistEdit(@Nullable MediaItem previousItem) {
        Timeline timeline = new Timeline(playlist);
        send(EVENT_TIMELINE_CHANGED, l -> l.onTimelineChanged(timeline, TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED));
        if (!Objects.equals(previousItem, getCurrentMediaItem())) {
            reportTransition(MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED);
        }
        if (playbackState != STATE_IDLE) {
            setState(playlist.isEmpty() ? STATE_ENDED : STATE_READY);
        }
        flush();
    }

    public void setPlayerError(@Nullable PlaybackException error) {
        if (error == playerError) {
            return;
        }
        playerError = error;
        send(EVENT_PLAYER_ERROR, l -> l.onPlayerErrorChanged(error));
        if (error != null) {
            send(EVENT_PLAYER_ERROR, l -> l.onPlayerError(error));
            setState(STATE_IDLE);
        }
        flush();
    }

    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        if (!playbackParameters.equals(this.playbackParameters)) {
            this.playbackParameters = playbackParameters;
            send(EVENT_PLAYBACK_PARAMETERS_CHANGED, l -> l.onPlaybackParametersChanged(playbackParameters));
            flush();
        }
    }

    public void setTrackSelectionParameters(TrackSelectionParameters parameters) {
        if (!parameters.equals(trackSelectionParameters)) {
            trackSelectionParameters = parameters;
            send(EVENT_TRACK_SELECTION_PARAMETERS_CHANGED, l -> l.onTrackSelectionParametersChanged(parameters));
            flush();
        }
    }

    @Nullable
    public Surface getVideoSurface() {
        return videoSurface;
    }

    @Override public Looper getApplicationLooper() { return looper; }
    @Override public void addListener(Listener listener) { listeners.add(listener); }
    @Override public void removeListener(Listener listener) { listeners.remove(listener); }
    @Override public Commands getAvailableCommands() { return new Commands.Builder().addAllCommands().build(); }
    @Override public void play() { setPlayWhenReady(true); }
    @Override public void pause() { setPlayWhenReady(false); }
    @Override public boolean getPlayWhenReady() { return playWhenReady; }
    @Override public int getPlaybackState() { return playbackState; }
    @Override public boolean isPlaying() { return playWhenReady && playbackState == STATE_READY; }
    @Override @Nullable public PlaybackException getPlayerError() { return playerError; }
    @Override public void seekToDefaultPosition() { seekTo(index, 0); }
    @Override public void seekToDefaultPosition(int mediaItemIndex) { seekTo(mediaItemIndex, 0); }
    @Override public void seekTo(long positionMs) { seekTo(index, positionMs); }
    @Override public int getRepeatMode() { return repeatMode; }
    @Override public boolean getShuffleModeEnabled() { return shuffleModeEnabled; }
    @Override public PlaybackParameters getPlaybackParameters() { return playbackParameters; }
    @Override public Timeline getCurrentTimeline() { return new Timeline(playlist); }
    @Override public int getCurrentMediaItemIndex() { return index; }
    @Override @Nullable public MediaItem getCurrentMediaItem() { return playlist.isEmpty() ? null : playlist.get(index); }
    @Override public long getCurrentPosition() { return positionMs; }
    @Override public MediaMetadata getPlaylistMetadata() { return playlistMetadata; }
    @Override public VideoSize getVideoSize() { return videoSize; }
    @Override public int getDeviceVolume() { return deviceVolume; }
    @Override public void increaseDeviceVolume() { setDeviceVolume(deviceVolume + 1); }

    @Override
    public void prepare() {
        if (playerError != null) {
            playerError = null;
            send(EVENT_PLAYER_ERROR, l -> l.onPlayerErrorChanged(null));
        }
        setState(playlist.isEmpty() ? STATE_ENDED : STATE_READY);
        flush();
    }

    @Override
    public void stop() {
        setState(STATE_IDLE);
        flush();
    }

    @Override
    public void seekToPreviousMediaItem() {
        int previous = index - 1;
        seekTo(previous < 0 && repeatMode == REPEAT_MODE_ALL ? playlist.size() - 1 : previous, 0);
    }

    @Override
    public void seekToNext() {
        int next = index + 1;
        seekTo(next >= playlist.size() && repeatMode == REPEAT_MODE_ALL ? 0 : next, 0);
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        if (repeatMode != this.repeatMode) {
            this.repeatMode = repeatMode;
            send(EVENT_REPEAT_MODE_CHANGED, l -> l.onRepeatModeChanged(repeatMode));
            flush();
        }
    }

    @Override
    public void setShuffleModeEnabled(boolean shuffleModeEnabled) {
        if (shuffleModeEnabled != this.shuffleModeEnabled) {
            this.shuffleModeEnabled = shuffleModeEnabled;
            send(EVENT_SHUFFLE_MODE_ENABLED_CHANGED, l -> l.onShuffleModeEnabledChanged(shuffleModeEnabled));
            flush();
        }
    }

    @Override
    public void setMediaItems(List<MediaItem> mediaItems) {
        setMediaItems(mediaItems, 0, 0);
    }

    @Override
    public void setMediaItems(List<MediaItem> mediaItems, int startIndex, long startPositionMs) {
        MediaItem previousItem = getCurrentMediaItem();
        playlist.clear();
        playlist.addAll(mediaItems);
        index = Math.max(0, Math.min(startIndex, playlist.size() - 1));
        positionMs = Math.max(0, startPositionMs);
        afterPlaylistEdit(previousItem);
    }

    @Override
    public void addMediaItems(int index, List<MediaItem> mediaItems) {
        MediaItem previousItem = getCurrentMediaItem();
        insert(index, mediaItems);
        afterPlaylistEdit(previousItem);
    }

    @Override
    public void removeMediaItems(int fromIndex, int toIndex) {
        MediaItem previousItem = getCurrentMediaItem();
        delete(fromIndex, toIndex);
        afterPlaylistEdit(previousItem);
    }

    @Override
    public MediaMetadata getMediaMetadata() {
        MediaItem item = getCurrentMediaItem();
        return item == null ? MediaMetadata.EMPTY : item.mediaMetadata;
    }

    @Override
    public void setPlaylistMetadata(MediaMetadata mediaMetadata) {
        if (!mediaMetadata.equals(playlistMetadata)) {
            playlistMetadata = mediaMetadata;
            send(EVENT_PLAYLIST_METADATA_CHANGED, l -> l.onPlaylistMetadataChanged(mediaMetadata));
            flush();
        }
    }

    @Override
    public void setVideoSurface(@Nullable Surface surface) {
        videoSurface = surface;
        // Any non-null surface reports a fixed 1280x720 size here, whatever media is loaded,
        // whereas a player rendering video reports the size of its decoded frames.
        VideoSize size = surface == null ? VideoSize.UNKNOWN : new VideoSize(1280, 720);
        if (!size.equals(videoSize)) {
            videoSize = size;
            send(EVENT_VIDEO_SIZE_CHANGED, l -> l.onVideoSizeChanged(size));
            flush();
        }
    }

    @Override
    public void setDeviceVolume(int volume) {
        int clamped = Math.max(0, Math.min(volume, MAX_DEVICE_VOLUME));
        if (clamped != deviceVolume) {
            deviceVolume = clamped;
            send(EVENT_DEVICE_VOLUME_CHANGED, l -> l.onDeviceVolumeChanged(clamped, false));
            flush();
        }
    }
}
