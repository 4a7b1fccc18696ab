// Stand-in for the common Player interface (not served by any registry): only the members this library calls.
package androidx.media3.common;

import android.os.Looper;
import android.view.Surface;
import androidx.annotation.Nullable;
import java.util.List;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;
    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ONE = 1;
    int REPEAT_MODE_ALL = 2;
    int PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST = 1;
    int MEDIA_ITEM_TRANSITION_REASON_REPEAT = 0;
    int MEDIA_ITEM_TRANSITION_REASON_AUTO = 1;
    int MEDIA_ITEM_TRANSITION_REASON_SEEK = 2;
    int MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED = 3;
    int TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED = 0;
    int EVENT_TIMELINE_CHANGED = 0;
    int EVENT_MEDIA_ITEM_TRANSITION = 1;
    int EVENT_PLAYBACK_STATE_CHANGED = 4;
    int EVENT_POSITION_DISCONTINUITY = 11;
    int EVENT_PLAY_WHEN_READY_CHANGED = 5;
    int EVENT_IS_PLAYING_CHANGED = 7;
    int EVENT_REPEAT_MODE_CHANGED = 8;
    int EVENT_SHUFFLE_MODE_ENABLED_CHANGED = 9;
    int EVENT_PLAYER_ERROR = 10;
    int EVENT_PLAYBACK_PARAMETERS_CHANGED = 12;
    int EVENT_AVAILABLE_COMMANDS_CHANGED = 13;
    int EVENT_MEDIA_METADATA_CHANGED = 14;
    int EVENT_PLAYLIST_METADATA_CHANGED = 15;
    int EVENT_TRACK_SELECTION_PARAMETERS_CHANGED = 19;
    int EVENT_VIDEO_SIZE_CHANGED = 25;
    int EVENT_DEVICE_VOLUME_CHANGED = 30;
    int COMMAND_PLAY_PAUSE = 1;
    int COMMAND_PREPARE = 2;
    int COMMAND_STOP = 3;
    int COMMAND_SEEK_TO_DEFAULT_POSITION = 4;
    int COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM = 5;
    int COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM = 6;
    int COMMAND_SEEK_TO_NEXT = 9;
    int COMMAND_SEEK_TO_MEDIA_ITEM = 10;
    int COMMAND_SET_SHUFFLE_MODE = 14;
    int COMMAND_SET_REPEAT_MODE = 15;
    int COMMAND_SET_PLAYLIST_METADATA = 19;
    int COMMAND_CHANGE_MEDIA_ITEMS = 20;
    int COMMAND_SET_DEVICE_VOLUME = 25;
    int COMMAND_ADJUST_DEVICE_VOLUME = 26;
    int COMMAND_SET_VIDEO_SURFACE = 27;
    int COMMAND_SET_MEDIA_ITEM = 31;

    final class Commands {
        public static final Commands EMPTY = new Builder().build();

        private final FlagSet flags;

        private Commands(FlagSet flags) {
            this.flags = flags;
        }

        public boolean contains(int command) {
            return flags.contains(command);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Commands && flags.equals(((Commands) o).flags);
        }

        @Override
        public int hashCode() {
            return flags.hashCode();
        }

        public static final class Builder {
            private final FlagSet.Builder flags = new FlagSet.Builder();

            public Builder add(int command) {
                flags.add(command);
                return this;
            }

            /**
             * Adds only the sixteen commands this stub declares, while media3's addAllCommands
             * adds every defined command.
             */
            public Builder addAllCommands() {
                for (int command : new int[] {COMMAND_PLAY_PAUSE, COMMAND_PREPARE, COMMAND_STOP, COMMAND_SEEK_TO_DEFAULT_POSITION,
                        COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM, COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM, COMMAND_SEEK_TO_NEXT,
                        COMMAND_SEEK_TO_MEDIA_ITEM, COMMAND_SET_SHUFFLE_MODE, COMMAND_SET_REPEAT_MODE,
                        COMMAND_SET_PLAYLIST_METADATA, COMMAND_CHANGE_MEDIA_ITEMS, COMMAND_SET_DEVICE_VOLUME,
                        COMMAND_ADJUST_DEVICE_VOLUME, COMMAND_SET_VIDEO_SURFACE, COMMAND_SET_MEDIA_ITEM}) {
                    add(command);
                }
                return this;
            }

            public Builder remove(int command) {
                flags.remove(command);
                return this;
            }

            public Commands build() {
                return new Commands(flags.build());
            }
        }
    }

    final class Events {
        /**
         * The flags are dropped, so these events hold nothing, unlike media3's Events, which keeps
         * them for contains checks.
         */
        public Events(FlagSet flags) {}
    }

    /**
     * Holds only index and position; media3's PositionInfo also has the media item, content
     * position and ad indexes, among others.
     */
    final class PositionInfo {
        public final int mediaItemIndex;
        public final long positionMs;

        public PositionInfo(int mediaItemIndex, long positionMs) {
            this.mediaItemIndex = mediaItemIndex;
            this.positionMs = positionMs;
        }
    }

    interface Listener {
        default void onEvents(Player player, Events events) {}
        default void onTimelineChanged(Timeline timeline, int reason) {}
        default void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {}
        default void onPlaybackStateChanged(int playbackState) {}
        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}
        default void onIsPlayingChanged(boolean isPlaying) {}
        default void onRepeatModeChanged(int repeatMode) {}
        default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}
        default void onPlayerError(PlaybackException error) {}
        default void onPlayerErrorChanged(@Nullable PlaybackException error) {}
        default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}
        default void onAvailableCommandsChanged(Commands availableCommands) {}
        default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {}
        default void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {}
        default void onVideoSizeChanged(VideoSize videoSize) {}
        default void onDeviceVolumeChanged(int volume, boolean muted) {}
        default void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {}
    }

    Looper getApplicationLooper();
    void addListener(Listener listener);
    void removeListener(Listener listener);
    Commands getAvailableCommands();
    void play();
    void pause();
    void prepare();
    void stop();
    boolean getPlayWhenReady();
    int getPlaybackState();
    boolean isPlaying();
    @Nullable PlaybackException getPlayerError();
    void seekToDefaultPosition();
    void seekToDefaultPosition(int mediaItemIndex);
    void seekTo(long positionMs);
    void seekToPreviousMediaItem();
    void seekToNext();
    int getRepeatMode();
    void setRepeatMode(int repeatMode);
    boolean getShuffleModeEnabled();
    void setShuffleModeEnabled(boolean shuffleModeEnabled);
    PlaybackParameters getPlaybackParameters();
    void setMediaItems(List<MediaItem> mediaItems);
    void setMediaItems(List<MediaItem> mediaItems, int startIndex, long startPositionMs);
    void addMediaItems(int index, List<MediaItem> mediaItems);
    void removeMediaItems(int fromIndex, int toIndex);
    Timeline getCurrentTimeline();
    int getCurrentMediaItemIndex();
    @Nullable MediaItem getCurrentMediaItem();
    long getCurrentPosition();
    MediaMetadata getMediaMetadata();
    MediaMetadata getPlaylistMetadata();
    void setPlaylistMetadata(MediaMetadata mediaMetadata);
    void setVideoSurface(@Nullable Surface surface);
    VideoSize getVideoSize();
    int getDeviceVolume();
    void setDeviceVolume(int volume);
    void increaseDeviceVolume();
}
