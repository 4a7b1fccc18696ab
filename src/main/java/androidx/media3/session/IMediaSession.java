/*
 * Declares every request a controller can send to a session: connect and release, transport
 * controls, seeks, repeat, shuffle and volume, playlist edits, video surface, custom commands,
 * ratings, and library browsing and search. Each method takes the calling IMediaController first
 * and an int seq second. MediaControllerImplBase passes its controllerStub as the caller and draws
 * every seq from its SequencedFutureManager. Unlike IMediaController, no method here declares a
 * checked exception.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.view.Surface;
import androidx.annotation.Nullable;
import androidx.media3.common.*;
import androidx.media3.session.MediaLibraryService.LibraryParams;
import java.util.List;

/** Calls from a controller to a session. */
public interface IMediaSession {
    /**
     * packageName is the controller's own package; the controller sends context.getPackageName().
     */
    void connect(IMediaController caller, int seq, String packageName);
    void release(IMediaController caller, int seq);
    void play(IMediaController caller, int seq);
    void pause(IMediaController caller, int seq);
    void prepare(IMediaController caller, int seq);
    void stop(IMediaController caller, int seq);
    void seekToDefaultPosition(IMediaController caller, int seq);
    void seekTo(IMediaController caller, int seq, long positionMs);
    void seekToDefaultPositionWithMediaItemIndex(IMediaController caller, int seq, int mediaItemIndex);
    void seekToPreviousMediaItem(IMediaController caller, int seq);
    void seekToNext(IMediaController caller, int seq);
    void setRepeatMode(IMediaController caller, int seq, int repeatMode);
    void setShuffleModeEnabled(IMediaController caller, int seq, boolean shuffleModeEnabled);
    void setDeviceVolume(IMediaController caller, int seq, int volume);
    void increaseDeviceVolume(IMediaController caller, int seq);
    void setMediaItem(IMediaController caller, int seq, MediaItem mediaItem);
    void setMediaItems(IMediaController caller, int seq, List<MediaItem> mediaItems);
    void setMediaItemsWithStartIndex(IMediaController caller, int seq, List<MediaItem> mediaItems, int startIndex, long startPositionMs);
    void addMediaItem(IMediaController caller, int seq, MediaItem mediaItem);
    void addMediaItemWithIndex(IMediaController caller, int seq, int index, MediaItem mediaItem);
    void addMediaItemsWithIndex(IMediaController caller, int seq, int index, List<MediaItem> mediaItems);
    /**
     * A single item spans toIndex = fromIndex + 1: MediaController.removeMediaItem(2) sends
     * fromIndex 2 and toIndex 3.
     */
    void removeMediaItems(IMediaController caller, int seq, int fromIndex, int toIndex);
    void replaceMediaItem(IMediaController caller, int seq, int index, MediaItem mediaItem);
    void setPlaylistMetadata(IMediaController caller, int seq, MediaMetadata playlistMetadata);
    /**
     * A null surface is how the controller clears its video surface, through
     * SurfaceCallback.sendClearVideoSurface.
     */
    void setVideoSurface(IMediaController caller, int seq, @Nullable Surface surface);
    void onCustomCommand(IMediaController caller, int seq, SessionCommand command, Bundle args);
    void setRating(IMediaController caller, int seq, Rating rating);
    void setRatingWithMediaId(IMediaController caller, int seq, String mediaId, Rating rating);
    void getLibraryRoot(IMediaController caller, int seq, @Nullable LibraryParams params);
    void getItem(IMediaController caller, int seq, String mediaId);
    /**
     * page and pageSize arrive unchanged from MediaBrowser.getChildren; the controller side does
     * no range check on them.
     */
    void getChildren(IMediaController caller, int seq, String parentId, int page, int pageSize, @Nullable LibraryParams params);
    void search(IMediaController caller, int seq, String query, @Nullable LibraryParams params);
    void getSearchResult(IMediaController caller, int seq, String query, int page, int pageSize, @Nullable LibraryParams params);
    /**
     * The same parentId later identifies the subscription for unsubscribe and for
     * onChildrenChanged notices.
     */
    void subscribe(IMediaController caller, int seq, String parentId, @Nullable LibraryParams params);
    void unsubscribe(IMediaController caller, int seq, String parentId);
}
