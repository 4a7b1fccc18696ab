/*
 * Implements Player by handing every call shown to one wrapped player and returning its answer
 * unchanged, while holding two change reasons of its own. createPlayerInfo reads the current state
 * back through these same forwarding getters and merges it with the two stored reasons into one
 * PlayerInfo. Listeners are registered on the wrapped player itself, so player events never pass
 * through the wrapper, and getWrappedPlayer exposes that same instance.
 */
package androidx.media3.session;

import android.os.*;
import android.view.Surface;
import androidx.annotation.Nullable;
import androidx.media3.common.*;
import java.util.List;

/** Forwards to the app's player; remembers the reasons of the last changes. */
final class PlayerWrapper implements Player {
    /**
     * Every override below delegates to this instance, which is set at construction and never
     * replaced.
     */
    private final Player player;
    /**
     * Neither reason is read from the player; createPlayerInfo copies these fields as they stand,
     * and nothing in this class assigns them after construction, so with no outside change every
     * snapshot reports REPEAT and USER_REQUEST.
     */
    int mediaItemTransitionReason = MEDIA_ITEM_TRANSITION_REASON_REPEAT;
    int playWhenReadyChangeReason = PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST;

    PlayerWrapper(Player player) { this.player = player; }

    Player getWrappedPlayer() { return player; }

    /**
     * Each getter is called once, in argument order, at the moment of the call, so the snapshot
     * reflects the player at that instant. The position is reduced to the current item index and
     * position: index 1 at 5000 ms becomes PositionInfo(1, 5000) wrapped in a SessionPositionInfo.
     * The player error may be null and is passed on as returned.
     */
    PlayerInfo createPlayerInfo() {
        return new PlayerInfo.Builder().setPlayerError(getPlayerError()).setMediaItemTransitionReason(mediaItemTransitionReason)
                .setSessionPositionInfo(new SessionPositionInfo(new PositionInfo(getCurrentMediaItemIndex(), getCurrentPosition())))
                .setPlaybackParameters(getPlaybackParameters()).setRepeatMode(getRepeatMode()).setShuffleModeEnabled(getShuffleModeEnabled())
                .setTimeline(getCurrentTimeline()).setVideoSize(getVideoSize()).setPlaylistMetadata(getPlaylistMetadata()).setDeviceVolume(getDeviceVolume())
                .setPlayWhenReady(getPlayWhenReady()).setPlayWhenReadyChangeReason(playWhenReadyChangeReason).setPlaybackState(getPlaybackState())
                .setIsPlaying(isPlaying()).setMediaMetadata(getMediaMetadata()).build();
    }

    @Override public Looper getApplicationLooper() { return player.getApplicationLooper(); }
    /**
     * The wrapper keeps no listener list of its own, so it cannot observe or filter the events
     * these listeners receive.
     */
    @Override public void addListener(Listener listener) { player.addListener(listener); }
    @Override public void removeListener(Listener listener) { player.removeListener(listener); }
    @Override public Commands getAvailableCommands() { return player.getAvailableCommands(); }
    @Override public void play() { player.play(); }
    @Override public void pause() { player.pause(); }
    @Override public void prepare() { player.prepare(); }
    @Override public void stop() { player.stop(); }
    @Override public boolean getPlayWhenReady() { return player.getPlayWhenReady(); }
    @Override public int getPlaybackState() { return player.getPlaybackState(); }
    @Override public boolean isPlaying() { return player.isPlaying(); }
    @Override @Nullable public PlaybackException getPlayerError() { return player.getPlayerError(); }
    @Override public void seekToDefaultPosition() { player.seekToDefaultPosition(); }
    @Override public void seekToDefaultPosition(int mediaItemIndex) { player.seekToDefaultPosition(mediaItemIndex); }
    @Override public void seekTo(long positionMs) { player.seekTo(positionMs); }
    @Override public void seekToPreviousMediaItem() { player.seekToPreviousMediaItem(); }
    @Override public void seekToNext() { player.seekToNext(); }
    @Override public int getRepeatMode() { return player.getRepeatMode(); }
    @Override public void setRepeatMode(int repeatMode) { player.setRepeatMode(repeatMode); }
    @Override public boolean getShuffleModeEnabled() { return player.getShuffleModeEnabled(); }
    @Override public void setShuffleModeEnabled(boolean enabled) { player.setShuffleModeEnabled(enabled); }
    @Override public PlaybackParameters getPlaybackParameters() { return player.getPlaybackParameters(); }
    @Override public void setMediaItems(List<MediaItem> mediaItems) { player.setMediaItems(mediaItems); }
    /**
     * startIndex and startPositionMs go through without any check here; range handling is left to
     * the wrapped player.
     */
    @Override public void setMediaItems(List<MediaItem> mediaItems, int startIndex, long startPositionMs) { player.setMediaItems(mediaItems, startIndex, startPositionMs); }
    @Override public void addMediaItems(int index, List<MediaItem> mediaItems) { player.addMediaItems(index, mediaItems); }
    @Override public void removeMediaItems(int fromIndex, int toIndex) { player.removeMediaItems(fromIndex, toIndex); }
    @Override public Timeline getCurrentTimeline() { return player.getCurrentTimeline(); }
    @Override public int getCurrentMediaItemIndex() { return player.getCurrentMediaItemIndex(); }
    @Override @Nullable public MediaItem getCurrentMediaItem() { return player.getCurrentMediaItem(); }
    @Override public long getCurrentPosition() { return player.getCurrentPosition(); }
    @Override public MediaMetadata getMediaMetadata() { return player.getMediaMetadata(); }
    @Override public MediaMetadata getPlaylistMetadata() { return player.getPlaylistMetadata(); }
    @Override public void setPlaylistMetadata(MediaMetadata metadata) { player.setPlaylistMetadata(metadata); }
    @Override public void setVideoSurface(@Nullable Surface surface) { player.setVideoSurface(surface); }
    @Override public VideoSize getVideoSize() { return player.getVideoSize(); }
    @Override public int getDeviceVolume() { return player.getDeviceVolume(); }
    @Override public void setDeviceVolume(int volume) { player.setDeviceVolume(volume); }
    @Override public void increaseDeviceVolume() { player.increaseDeviceVolume(); }
}
