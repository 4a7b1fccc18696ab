package androidx.media3.session;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import androidx.annotation.Nullable;
import androidx.media3.common.MediaItem;
import androidx.media3.session.MediaLibraryService.LibraryParams;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.List;

/** Browses the library of a session of this library, beside controlling its player. */
final class MediaBrowserImplBase extends MediaControllerImplBase {
    private final MediaBrowser browser;

    MediaBrowserImplBase(Context context, MediaBrowser instance, SessionToken token, Bundle connectionHints,
            Looper applicationLooper) {
        super(context, instance, token, connectionHints, applicationLooper);
        browser = instance;
    }

    ListenableFuture<LibraryResult<MediaItem>> getLibraryRoot(@Nullable LibraryParams params) {
        return dispatchLibraryTask((s, seq) -> s.getLibraryRoot(controllerStub, seq, params));
    }

    ListenableFuture<LibraryResult<Void>> subscribe(String parentId, @Nullable LibraryParams params) {
        return dispatchLibraryTask((s, seq) -> s.subscribe(controllerStub, seq, parentId, params));
    }

    ListenableFuture<LibraryResult<Void>> unsubscribe(String parentId) {
        return dispatchLibraryTask((s, seq) -> s.unsubscribe(controllerStub, seq, parentId));
    }

    ListenableFuture<LibraryResult<List<MediaItem>>> getChildren(String parentId, int page, int pageSize,
            @Nullable LibraryParams params) {
        return dispatchLibraryTask((s, seq) -> s.getChildren(controllerStub, seq, parentId, page, pageSize, params));
    }

    ListenableFuture<LibraryResult<MediaItem>> getItem(String mediaId) {
        return dispatchLibraryTask((s, seq) -> s.getItem(controllerStub, seq, mediaId));
    }

    ListenableFuture<LibraryResult<Void>> search(String query, @Nullable LibraryParams params) {
        return dispatchLibraryTask((s, seq) -> s.search(controllerStub, seq, query, params));
    }

    ListenableFuture<LibraryResult<List<MediaItem>>> getSearchResult(String query, int page, int pageSize,
            @Nullable LibraryParams params) {
        return dispatchLibraryTask((s, seq) -> s.getSearchResult(controllerStub, seq, query, page, pageSize, params));
    }

    void notifyChildrenChanged(String parentId, int itemCount, @Nullable LibraryParams params) {
        browser.notifyBrowserListener(l -> l.onChildrenChanged(browser, parentId, itemCount, params));
    }

    void notifySearchResultChanged(String query, int itemCount, @Nullable LibraryParams params) {
        browser.notifyBrowserListener(l -> l.onSearchResultChanged(browser, query, itemCount, params));
    }

    private <V> ListenableFuture<LibraryResult<V>> dispatchLibraryTask(RemoteSessionTask task) {
        return dispatchRemoteTask(task, LibraryResult.ofError(SessionResult.RESULT_ERROR_SESSION_DISCONNECTED));
    }
}
