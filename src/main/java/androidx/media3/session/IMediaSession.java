package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.Surface;
import androidx.annotation.Nullable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Rating;
import java.util.List;

/** Calls from a controller to a session; every call names the calling controller and its sequence number. */
public interface IMediaSession {
    void connect(IMediaController caller, int seq, String packageName, Bundle connectionHints) throws RemoteException;
    void release(IMediaController caller, int seq) throws RemoteException;
    void play(IMediaController caller, int seq) throws RemoteException;
    void pause(IMediaController caller, int seq) throws RemoteException;
    void prepare(IMediaController caller, int seq) throws RemoteException;
    void stop(IMediaController caller, int seq) throws RemoteException;
    void seekToDefaultPosition(IMediaController caller, int seq) throws RemoteException;
    void seekTo(IMediaController caller, int seq, long positionMs) throws RemoteException;
    void seekToDefaultPositionWithMediaItemIndex(IMediaController caller, int seq, int mediaItemIndex) throws RemoteException;
    void seekToPreviousMediaItem(IMediaController caller, int seq) throws RemoteException;
    void seekToNext(IMediaController caller, int seq) throws RemoteException;
    void setRepeatMode(IMediaController caller, int seq, int repeatMode) throws RemoteException;
    void setShuffleModeEnabled(IMediaController caller, int seq, boolean shuffleModeEnabled) throws RemoteException;
    void setDeviceVolume(IMediaController caller, int seq, int volume) throws RemoteException;
    void increaseDeviceVolume(IMediaController caller, int seq) throws RemoteException;
    void setMediaItem(IMediaController caller, int seq, MediaItem mediaItem) throws RemoteException;
    void setMediaItems(IMediaController caller, int seq, List<MediaItem> mediaItems) throws RemoteException;
    void setMediaItemsWithStartIndex(IMediaController caller, int seq, List<MediaItem> mediaItems, int startIndex, long startPositionMs) throws RemoteException;
    void addMediaItem(IMediaController caller, int seq, MediaItem mediaItem) throws RemoteException;
    void addMediaItemWithIndex(IMediaController caller, int seq, int index, MediaItem mediaItem) throws RemoteException;
    void addMediaItemsWithIndex(IMediaController caller, int seq, int index, List<MediaItem> mediaItems) throws RemoteException;
    void removeMediaItems(IMediaController caller, int seq, int fromIndex, int toIndex) throws RemoteException;
    void replaceMediaItem(IMediaController caller, int seq, int index, MediaItem mediaItem) throws RemoteException;
    void setPlaylistMetadata(IMediaController caller, int seq, MediaMetadata playlistMetadata) throws RemoteException;
    void setVideoSurface(IMediaController caller, int seq, @Nullable Surface surface) throws RemoteException;
    void onCustomCommand(IMediaController caller, int seq, SessionCommand command, Bundle args) throws RemoteException;
    void setRating(IMediaController caller, int seq, Rating rating) throws RemoteException;
    void setRatingWithMediaId(IMediaController caller, int seq, String mediaId, Rating rating) throws RemoteException;
    void getLibraryRoot(IMediaController caller, int seq, @Nullable MediaLibraryService.LibraryParams params) throws RemoteException;
    void getItem(IMediaController caller, int seq, String mediaId) throws RemoteException;
    void getChildren(IMediaController caller, int seq, String parentId, int page, int pageSize, @Nullable MediaLibraryService.LibraryParams params) throws RemoteException;
    void search(IMediaController caller, int seq, String query, @Nullable MediaLibraryService.LibraryParams params) throws RemoteException;
    void getSearchResult(IMediaController caller, int seq, String query, int page, int pageSize, @Nullable MediaLibraryService.LibraryParams params) throws RemoteException;
    void subscribe(IMediaController caller, int seq, String parentId, @Nullable MediaLibraryService.LibraryParams params) throws RemoteException;
    void unsubscribe(IMediaController caller, int seq, String parentId) throws RemoteException;
}
