/*
 * Holds one snapshot of the player's state, built through Builder, whose defaults describe an idle
 * player with an empty timeline. buildUpon copies every field into a new Builder. A changed
 * snapshot is therefore made by copying, overriding a few setters and calling build. The current
 * item is not stored; it is derived from the position info's index and the timeline.
 */
package androidx.media3.session;

import androidx.annotation.Nullable;
import androidx.media3.common.*;

/** An immutable snapshot of the session player's state. */
final class PlayerInfo {
    /**
     * Snapshot with every builder default: idle, empty timeline, volume 0, not playing, no error.
     */
    static final PlayerInfo DEFAULT = new Builder().build();

    @Nullable final PlaybackException playerError;
    final SessionPositionInfo sessionPositionInfo;
    final PlaybackParameters playbackParameters;
    final Timeline timeline;
    final VideoSize videoSize;
    final MediaMetadata playlistMetadata, mediaMetadata;
    final int mediaItemTransitionReason, repeatMode, deviceVolume, playWhenReadyChangeReason, playbackState;
    final boolean shuffleModeEnabled, playWhenReady, isPlaying;

    private PlayerInfo(Builder builder) {
        playerError = builder.playerError; mediaItemTransitionReason = builder.mediaItemTransitionReason;
        sessionPositionInfo = builder.sessionPositionInfo; playbackParameters = builder.playbackParameters;
        repeatMode = builder.repeatMode; shuffleModeEnabled = builder.shuffleModeEnabled; timeline = builder.timeline;
        videoSize = builder.videoSize; playlistMetadata = builder.playlistMetadata; deviceVolume = builder.deviceVolume;
        playWhenReady = builder.playWhenReady; playWhenReadyChangeReason = builder.playWhenReadyChangeReason;
        playbackState = builder.playbackState; isPlaying = builder.isPlaying; mediaMetadata = builder.mediaMetadata;
    }

    /**
     * Read from the position info, so it can point past an empty timeline.
     */
    int getCurrentMediaItemIndex() { return sessionPositionInfo.positionInfo.mediaItemIndex; }

    @Nullable
    MediaItem getCurrentMediaItem() { int index = getCurrentMediaItemIndex(); return index < timeline.getWindowCount() ? timeline.getMediaItemAt(index) : null; }

    /**
     * Each field must be copied here as well as in the constructor and Builder; a field left out
     * would be reset to its default in every rebuilt snapshot.
     */
    Builder buildUpon() {
        return new Builder().setPlayerError(playerError).setMediaItemTransitionReason(mediaItemTransitionReason)
                .setSessionPositionInfo(sessionPositionInfo).setPlaybackParameters(playbackParameters).setRepeatMode(repeatMode)
                .setShuffleModeEnabled(shuffleModeEnabled).setTimeline(timeline).setVideoSize(videoSize)
                .setPlaylistMetadata(playlistMetadata).setDeviceVolume(deviceVolume).setPlayWhenReady(playWhenReady)
                .setPlayWhenReadyChangeReason(playWhenReadyChangeReason).setPlaybackState(playbackState).setIsPlaying(isPlaying)
                .setMediaMetadata(mediaMetadata);
    }

    /** Which parts a sender left out of a {@link PlayerInfo}. */
    static final class BundlingExclusions {
        BundlingExclusions(boolean isTimelineExcluded) {}
    }

    /**
     * Unset ints and booleans keep Java's 0 and false, so deviceVolume starts at 0, and shuffle,
     * playWhenReady and isPlaying start false.
     */
    static final class Builder {
        @Nullable private PlaybackException playerError;
        private SessionPositionInfo sessionPositionInfo = SessionPositionInfo.DEFAULT;
        private PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;
        private Timeline timeline = Timeline.EMPTY;
        private VideoSize videoSize = VideoSize.UNKNOWN;
        private MediaMetadata playlistMetadata = MediaMetadata.EMPTY, mediaMetadata = MediaMetadata.EMPTY;
        /**
         * Defaults are repeat off, state idle, transition reason repeat, and play-when-ready
         * change reason user request.
         */
        private int mediaItemTransitionReason = Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT, repeatMode = Player.REPEAT_MODE_OFF, deviceVolume,
                playWhenReadyChangeReason = Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST, playbackState = Player.STATE_IDLE;
        private boolean shuffleModeEnabled, playWhenReady, isPlaying;

        Builder setPlayerError(@Nullable PlaybackException playerError) { this.playerError = playerError; return this; }
        Builder setMediaItemTransitionReason(int reason) { mediaItemTransitionReason = reason; return this; }
        Builder setSessionPositionInfo(SessionPositionInfo info) { sessionPositionInfo = info; return this; }
        Builder setPlaybackParameters(PlaybackParameters parameters) { playbackParameters = parameters; return this; }
        Builder setRepeatMode(int repeatMode) { this.repeatMode = repeatMode; return this; }
        Builder setShuffleModeEnabled(boolean enabled) { shuffleModeEnabled = enabled; return this; }
        Builder setTimeline(Timeline timeline) { this.timeline = timeline; return this; }
        Builder setVideoSize(VideoSize videoSize) { this.videoSize = videoSize; return this; }
        Builder setPlaylistMetadata(MediaMetadata metadata) { playlistMetadata = metadata; return this; }
        Builder setDeviceVolume(int volume) { deviceVolume = volume; return this; }
        Builder setPlayWhenReady(boolean playWhenReady) { this.playWhenReady = playWhenReady; return this; }
        Builder setPlayWhenReadyChangeReason(int reason) { playWhenReadyChangeReason = reason; return this; }
        Builder setPlaybackState(int playbackState) { this.playbackState = playbackState; return this; }
        Builder setIsPlaying(boolean isPlaying) { this.isPlaying = isPlaying; return this; }
        Builder setMediaMetadata(MediaMetadata metadata) { mediaMetadata = metadata; return this; }
        /**
         * Can be called more than once; each call copies the current values into a new snapshot.
         */
        PlayerInfo build() { return new PlayerInfo(this); }
    }
}
