/*
 * Extends MediaController with library browsing. Each browse call forwards to a
 * MediaBrowserImplBase, which the overridden createImpl installs, and returns that
 * implementation's future unchanged. Library change notices reach the app through
 * notifyBrowserListener, which casts the stored listener to MediaBrowser.Listener. The nested
 * Builder wraps a MediaController.Builder, so context, token and looper are chosen the same way as
 * for a plain controller.
 */
package androidx.media3.session;

import android.content.Context;
import android.os.*;
import androidx.annotation.Nullable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Consumer;
import androidx.media3.session.MediaLibraryService.LibraryParams;
import com.google.common.util.concurrent.*;
import java.util.List;

/** A controller that also browses a library session. */
public final class MediaBrowser extends MediaController {
    /**
     * The raw cast lets the browser's future stand in for a MediaController future. The superclass
     * only completes it with this instance or with an exception, so callers always get a
     * MediaBrowser.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    MediaBrowser(MediaController.Builder builder, Listener listener, SettableFuture<MediaBrowser> connectionFuture) { super(builder, listener, (SettableFuture) connectionFuture); }

    /**
     * Runs inside the superclass constructor and ignores the token type, so a browser never gets
     * the legacy implementation.
     */
    @Override MediaControllerImpl createImpl(Context context, SessionToken token, Looper applicationLooper) { return new MediaBrowserImplBase(context, this, token, applicationLooper); }
    private MediaBrowserImplBase browserImpl() { return (MediaBrowserImplBase) impl; }
    /**
     * The cast holds because Builder only ever passes a MediaBrowser.Listener to the constructor.
     */
    void notifyBrowserListener(Consumer<Listener> listenerConsumer) { notifyControllerListener(listener -> listenerConsumer.accept((Listener) listener)); }
    public ListenableFuture<LibraryResult<MediaItem>> getLibraryRoot(@Nullable LibraryParams params) { return browserImpl().getLibraryRoot(params); }
    public ListenableFuture<LibraryResult<Void>> subscribe(String parentId, @Nullable LibraryParams params) { return browserImpl().subscribe(parentId, params); }
    public ListenableFuture<LibraryResult<Void>> unsubscribe(String parentId) { return browserImpl().unsubscribe(parentId); }
    public ListenableFuture<LibraryResult<List<MediaItem>>> getChildren(String parentId, int page, int pageSize, @Nullable LibraryParams params) { return browserImpl().getChildren(parentId, page, pageSize, params); }
    public ListenableFuture<LibraryResult<MediaItem>> getItem(String mediaId) { return browserImpl().getItem(mediaId); }
    public ListenableFuture<LibraryResult<Void>> search(String query, @Nullable LibraryParams params) { return browserImpl().search(query, params); }
    public ListenableFuture<LibraryResult<List<MediaItem>>> getSearchResult(String query, int page, int pageSize, @Nullable LibraryParams params) { return browserImpl().getSearchResult(query, page, pageSize, params); }

    public static final class Builder {
        private final MediaController.Builder builder;
        /**
         * The default listener does nothing.
         */
        private Listener listener = new Listener() {};

        public Builder(Context context, SessionToken token) { builder = new MediaController.Builder(context, token); }
        public Builder setListener(Listener listener) { this.listener = listener; return this; }

        /**
         * Constructing the browser starts the connection. The new instance is not returned
         * directly; the caller gets it from the future.
         */
        public ListenableFuture<MediaBrowser> buildAsync() {
            SettableFuture<MediaBrowser> future = SettableFuture.create();
            new MediaBrowser(builder, listener, future);
            return future;
        }
    }

    /** Also hears library changes. */
    public interface Listener extends MediaController.Listener {
        /**
         * The defaults do nothing, so a listener overrides only the notices it needs.
         */
        default void onChildrenChanged(MediaBrowser browser, String parentId, int itemCount, @Nullable LibraryParams params) {}
        default void onSearchResultChanged(MediaBrowser browser, String query, int itemCount, @Nullable LibraryParams params) {}
    }
}
