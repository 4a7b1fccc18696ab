package androidx.media3.session;

import androidx.annotation.Nullable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.VideoSize;

/** An immutable snapshot of the session player's state, as a controller sees it. */
final class PlayerInfo {
    public static final PlayerInfo DEFAULT = new Builder().build();

    @Nullable public final PlaybackException playerError;
    public final int mediaItemTransitionReason;
    public final SessionPositionInfo sessionPositionInfo;
    public final PlaybackParameters playbackParameters;
    public final int repeatMode;
    public final boolean shuffleModeEnabled;
    public final Timeline timeline;
    public final VideoSize videoSize;
    public final MediaMetadata playlistMetadata;
    public final int deviceVolume;
    public final boolean playWhenReady;
    public final int playWhenReadyChangeReason;
    public final int playbackState;
    public final boolean isPlaying;
    public final MediaMetadata mediaMetadata;

    private PlayerInfo(Builder builder) {
        playerError = builder.playerError;
        mediaItemTransitionReason = builder.mediaItemTransitionReason;
        sessionPositionInfo = builder.sessionPositionInfo;
        playbackParameters = builder.playbackParameters;
        repeatMode = builder.repeatMode;
        shuffleModeEnabled = builder.shuffleModeEnabled;
        timeline = builder.timeline;
        videoSize = builder.videoSize;
        playlistMetadata = builder.playlistMetadata;
        deviceVolume = builder.deviceVolume;
        playWhenReady = builder.playWhenReady;
        playWhenReadyChangeReason = builder.playWhenReadyChangeReason;
        playbackState = builder.playbackState;
        isPlaying = builder.isPlaying;
        mediaMetadata = builder.mediaMetadata;
    }

    public int getCurrentMediaItemIndex() {
        return sessionPositionInfo.positionInfo.mediaItemIndex;
    }

    @Nullable
    public MediaItem getCurrentMediaItem() {
        int index = getCurrentMediaItemIndex();
        return index < timeline.getWindowCount() ? timeline.getMediaItemAt(index) : null;
    }

    public Builder buildUpon() {
        return new Builder(this);
    }

    /** Which parts a sender left out of a {@link PlayerInfo}; the receiver keeps its own for those. */
    public static final class BundlingExclusions {
        public final boolean isTimelineExcluded;

        public BundlingExclusions(boolean isTimelineExcluded) {
            this.isTimelineExcluded = isTimelineExcluded;
        }
    }

    /** Builds a {@link PlayerInfo}, from scratch or from another one. */
    public static final class Builder {
        @Nullable private PlaybackException playerError;
        private int mediaItemTransitionReason = Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT;
        private SessionPositionInfo sessionPositionInfo = SessionPositionInfo.DEFAULT;
        private PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;
        private int repeatMode = Player.REPEAT_MODE_OFF;
        private boolean shuffleModeEnabled;
        private Timeline timeline = Timeline.EMPTY;
        private VideoSize videoSize = VideoSize.UNKNOWN;
        private MediaMetadata playlistMetadata = MediaMetadata.EMPTY;
        private int deviceVolume;
        private boolean playWhenReady;
        private int playWhenReadyChangeReason = Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST;
        private int playbackState = Player.STATE_IDLE;
        private boolean isPlaying;
        private MediaMetadata mediaMetadata = MediaMetadata.EMPTY;

        public Builder() {}

        private Builder(PlayerInfo info) {
            playerError = info.playerError;
            mediaItemTransitionReason = info.mediaItemTransitionReason;
            sessionPositionInfo = info.sessionPositionInfo;
            playbackParameters = info.playbackParameters;
            repeatMode = info.repeatMode;
            shuffleModeEnabled = info.shuffleModeEnabled;
            timeline = info.timeline;
            videoSize = info.videoSize;
            playlistMetadata = info.playlistMetadata;
            deviceVolume = info.deviceVolume;
            playWhenReady = info.playWhenReady;
            playWhenReadyChangeReason = info.playWhenReadyChangeReason;
            playbackState = info.playbackState;
            isPlaying = info.isPlaying;
            mediaMetadata = info.mediaMetadata;
        }

        public Builder setPlayerError(@Nullable PlaybackException playerError) { this.playerError = playerError; return this; }
        public Builder setMediaItemTransitionReason(int reason) { this.mediaItemTransitionReason = reason; return this; }
        public Builder setSessionPositionInfo(SessionPositionInfo info) { this.sessionPositionInfo = info; return this; }
        public Builder setPlaybackParameters(PlaybackParameters parameters) { this.playbackParameters = parameters; return this; }
        public Builder setRepeatMode(int repeatMode) { this.repeatMode = repeatMode; return this; }
        public Builder setShuffleModeEnabled(boolean enabled) { this.shuffleModeEnabled = enabled; return this; }
        public Builder setTimeline(Timeline timeline) { this.timeline = timeline; return this; }
        public Builder setVideoSize(VideoSize videoSize) { this.videoSize = videoSize; return this; }
        public Builder setPlaylistMetadata(MediaMetadata metadata) { this.playlistMetadata = metadata; return this; }
        public Builder setDeviceVolume(int volume) { this.deviceVolume = volume; return this; }
        public Builder setPlayWhenReady(boolean playWhenReady) { this.playWhenReady = playWhenReady; return this; }
        public Builder setPlayWhenReadyChangeReason(int reason) { this.playWhenReadyChangeReason = reason; return this; }
        public Builder setPlaybackState(int playbackState) { this.playbackState = playbackState; return this; }
        public Builder setIsPlaying(boolean isPlaying) { this.isPlaying = isPlaying; return this; }
        public Builder setMediaMetadata(MediaMetadata metadata) { this.mediaMetadata = metadata; return this; }

        public PlayerInfo build() {
            return new PlayerInfo(this);
        }
    }
}
