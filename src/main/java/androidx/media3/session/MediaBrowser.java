package androidx.media3.session;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import androidx.annotation.Nullable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Consumer;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.p_2;
import java.util.List;

/** A controller that also browses the library of a {@link MediaLibraryService.MediaLibrarySession}. */
public final class MediaBrowser extends MediaController {
    private final Listener browserListener;

    @SuppressWarnings({"unchecked", "rawtypes"})
    MediaBrowser(Context context, SessionToken token, Bundle connectionHints, Listener listener, Looper applicationLooper,
            p_2<MediaBrowser> connectionFuture) {
        super(context, token, connectionHints, listener, applicationLooper, (p_2) connectionFuture);
        this.browserListener = listener;
    }

    @Override
    MediaControllerImpl createImpl(Context context, SessionToken token, Bundle connectionHints, Looper applicationLooper) {
        return new MediaBrowserImplBase(context, this, token, connectionHints, applicationLooper);
    }

    private MediaBrowserImplBase browserImpl() {
        return (MediaBrowserImplBase) impl;
    }

    void notifyBrowserListener(Consumer<Listener> listenerConsumer) {
        listenerConsumer.accept(browserListener);
    }

    public ListenableFuture<LibraryResult<MediaItem>> getLibraryRoot(@Nullable MediaLibraryService.LibraryParams params) {
        return browserImpl().getLibraryRoot(params);
    }

    public ListenableFuture<LibraryResult<Void>> subscribe(String parentId, @Nullable MediaLibraryService.LibraryParams params) {
        return browserImpl().subscribe(parentId, params);
    }

    public ListenableFuture<LibraryResult<Void>> unsubscribe(String parentId) {
        return browserImpl().unsubscribe(parentId);
    }

    public ListenableFuture<LibraryResult<List<MediaItem>>> getChildren(String parentId, int page, int pageSize,
            @Nullable MediaLibraryService.LibraryParams params) {
        return browserImpl().getChildren(parentId, page, pageSize, params);
    }

    public ListenableFuture<LibraryResult<MediaItem>> getItem(String mediaId) {
        return browserImpl().getItem(mediaId);
    }

    public ListenableFuture<LibraryResult<Void>> search(String query, @Nullable MediaLibraryService.LibraryParams params) {
        return browserImpl().search(query, params);
    }

    public ListenableFuture<LibraryResult<List<MediaItem>>> getSearchResult(String query, int page, int pageSize,
            @Nullable MediaLibraryService.LibraryParams params) {
        return browserImpl().getSearchResult(query, page, pageSize, params);
    }

    /** Builds a {@link MediaBrowser} that connects to the library session of a token. */
    public static final class Builder {
        private final Context context;
        private final SessionToken token;
        private Listener listener = new Listener() {};
        private final Looper applicationLooper;

        public Builder(Context context, SessionToken token) {
            this.context = context;
            this.token = token;
            Looper looper = Looper.myLooper();
            this.applicationLooper = looper != null ? looper : Looper.getMainLooper();
        }

        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public ListenableFuture<MediaBrowser> buildAsync() {
            p_2<MediaBrowser> future = new p_2<>();
            new MediaBrowser(context, token, Bundle.EMPTY, listener, applicationLooper, future);
            return future;
        }
    }

    /** Hears library changes beside what a {@link MediaController.Listener} hears. */
    public interface Listener extends MediaController.Listener {
        default void onChildrenChanged(MediaBrowser browser, String parentId, int itemCount,
                @Nullable MediaLibraryService.LibraryParams params) {}

        default void onSearchResultChanged(MediaBrowser browser, String query, int itemCount,
                @Nullable MediaLibraryService.LibraryParams params) {}
    }
}
