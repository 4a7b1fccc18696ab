/*
 * Adds library requests to the base controller. Each method wraps one IMediaSession library call,
 * with controllerStub as caller, in a lambda and hands it to dispatchLibraryTask, which reuses the
 * base sequencing and future handling. onLibraryChanged turns incoming children or search change
 * notices into MediaBrowser.Listener callbacks.
 */
package androidx.media3.session;

import android.content.Context;
import android.os.*;
import androidx.media3.common.MediaItem;
import androidx.media3.session.MediaLibraryService.LibraryParams;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.List;

/** Also browses the library of a session of this library. */
final class MediaBrowserImplBase extends MediaControllerImplBase {
    MediaBrowserImplBase(Context c, MediaBrowser b, SessionToken t, Looper l) { super(c, b, t, l); }
    ListenableFuture<LibraryResult<MediaItem>> getLibraryRoot(LibraryParams p) { return dispatchLibraryTask((s, q) -> s.getLibraryRoot(controllerStub, q, p)); }
    ListenableFuture<LibraryResult<Void>> subscribe(String id, LibraryParams p) { return dispatchLibraryTask((s, q) -> s.subscribe(controllerStub, q, id, p)); }
    ListenableFuture<LibraryResult<Void>> unsubscribe(String id) { return dispatchLibraryTask((s, q) -> s.unsubscribe(controllerStub, q, id)); }
    ListenableFuture<LibraryResult<List<MediaItem>>> getChildren(String id, int page, int size, LibraryParams p) { return dispatchLibraryTask((s, q) -> s.getChildren(controllerStub, q, id, page, size, p)); }
    ListenableFuture<LibraryResult<MediaItem>> getItem(String id) { return dispatchLibraryTask((s, q) -> s.getItem(controllerStub, q, id)); }
    ListenableFuture<LibraryResult<Void>> search(String query, LibraryParams p) { return dispatchLibraryTask((s, q) -> s.search(controllerStub, q, query, p)); }
    ListenableFuture<LibraryResult<List<MediaItem>>> getSearchResult(String query, int page, int size, LibraryParams p) { return dispatchLibraryTask((s, q) -> s.getSearchResult(controllerStub, q, query, page, size, p)); }
    /**
     * When not connected, the future completes at once with an error LibraryResult carrying
     * SessionResult.RESULT_ERROR_SESSION_DISCONNECTED, rather than a SessionResult.
     */
    private <V> ListenableFuture<LibraryResult<V>> dispatchLibraryTask(RemoteSessionTask t) { return dispatchRemoteSessionTask(t, LibraryResult.ofError(SessionResult.RESULT_ERROR_SESSION_DISCONNECTED)); }

    /**
     * search picks onSearchResultChanged, otherwise onChildrenChanged. A null bundle gives null
     * params, and the listener runs at once on the calling thread through notifyBrowserListener.
     */
    void onLibraryChanged(boolean search, String id, int count, Bundle b) {
        var m = (MediaBrowser) instance;
        var p = b == null ? null : LibraryParams.fromBundle(b);
        m.notifyBrowserListener(l -> { if (search) { l.onSearchResultChanged(m, id, count, p); } else { l.onChildrenChanged(m, id, count, p); } });
    }
}
