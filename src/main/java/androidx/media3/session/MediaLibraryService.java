/*
 * Binds clients to a library session. Intents carrying the platform browser-service action are
 * answered by a legacy stub that is created on first such bind from a session obtained with legacy
 * browser info; every other intent goes to the base service. LibraryParams carries a browser's
 * extras and recent flag and converts to and from a Bundle. MediaLibrarySession creates a library
 * implementation, forwards change notifications to it, and its Callback gives default answers for
 * library calls.
 */
package androidx.media3.session;

import android.content.*;
import android.os.*;
import androidx.annotation.Nullable;
import androidx.media.MediaBrowserServiceCompat;
import androidx.media3.common.*;
import com.google.common.util.concurrent.*;
import java.util.List;

/** A service whose session is a library that browsers can browse. */
public abstract class MediaLibraryService extends MediaSessionService {
    /**
     * Action string identifying this service type.
     */
    public static final String SERVICE_INTERFACE = "androidx.media3.session.MediaLibraryService";

    /**
     * Created on the first legacy bind and reused for later ones.
     */
    @Nullable private MediaLibraryServiceLegacyStub legacyStub;

    @Override @Nullable public abstract MediaLibrarySession onGetSession(MediaSession.ControllerInfo controllerInfo);

    /**
     * A null intent or any other action is handled by the base service.
     */
    @Override @Nullable public IBinder onBind(@Nullable Intent intent) {
        if (intent == null || !MediaBrowserServiceCompat.SERVICE_INTERFACE.equals(intent.getAction())) { return super.onBind(intent); }
        if (legacyStub == null) {
            // If the subclass returns no session, null is returned and the stub stays null, so the
            // next legacy bind asks again.
            MediaLibrarySession session = onGetSession(MediaLibraryServiceLegacyStub.createLegacyBrowserInfo());
            if (session == null) { return null; }
            // The session is added to the service before the stub is built on its implementation.
            addSession(session);
            legacyStub = new MediaLibraryServiceLegacyStub(session.getImpl());
        }
        return legacyStub.onBind(intent);
    }

    /** Parameters a browser passes with a library call. */
    public static final class LibraryParams implements Bundleable {
        /**
         * Bundle keys used by toBundle and fromBundle; both must agree.
         */
        private static final String FIELD_EXTRAS = "extras";
        private static final String FIELD_RECENT = "recent";

        public final Bundle extras;
        public final boolean isRecent;

        /**
         * Keeps a copy of the given bundle's mappings, so later puts into the caller's bundle do
         * not change these params.
         */
        private LibraryParams(Bundle extras, boolean isRecent) { this.extras = new Bundle(extras); this.isRecent = isRecent; }

        /**
         * Puts the params' own extras bundle, not a copy.
         */
        @Override public Bundle toBundle() { Bundle bundle = new Bundle(); bundle.putBundle(FIELD_EXTRAS, extras); bundle.putBoolean(FIELD_RECENT, isRecent); return bundle; }
        /**
         * Missing extras become Bundle.EMPTY and a missing recent flag becomes false, so a bundle
         * with neither key gives empty, non-recent params.
         */
        public static LibraryParams fromBundle(Bundle bundle) { Bundle extras = bundle.getBundle(FIELD_EXTRAS); return new LibraryParams(extras == null ? Bundle.EMPTY : extras, bundle.getBoolean(FIELD_RECENT)); }

        public static final class Builder {
            /**
             * Defaults: empty extras, not recent.
             */
            private Bundle extras = Bundle.EMPTY;
            private boolean recent;

            public Builder setRecent(boolean recent) { this.recent = recent; return this; }
            public Builder setExtras(Bundle extras) { this.extras = extras; return this; }
            public LibraryParams build() { return new LibraryParams(extras, recent); }
        }
    }

    /** A session that also answers library calls. */
    public static final class MediaLibrarySession extends MediaSession {
        MediaLibrarySession(Context context, Player player, Callback callback) { super(context, player, callback); }
        /**
         * The implementation gets an empty id; the cast holds because the constructor only accepts
         * this class's Callback.
         */
        @Override MediaLibrarySessionImpl createImpl(Context context, Player player, MediaSession.Callback callback) { return new MediaLibrarySessionImpl(this, context, "", player, (Callback) callback); }
        @Override MediaLibrarySessionImpl getImpl() { return (MediaLibrarySessionImpl) super.getImpl(); }
        public void notifyChildrenChanged(String parentId, int itemCount, @Nullable LibraryParams params) { getImpl().notifyChildrenChanged(parentId, itemCount, params); }
        public void notifySearchResultChanged(ControllerInfo browser, String query, int itemCount, @Nullable LibraryParams params) { getImpl().notifySearchResultChanged(browser, query, itemCount, params); }

        public static final class Builder {
            private final Context context;
            private final Player player;
            private final Callback callback;

            public Builder(Context context, Player player, Callback callback) { this.context = context; this.player = player; this.callback = callback; }
            public MediaLibrarySession build() { return new MediaLibrarySession(context, player, callback); }
        }

        /** Library answers; unsupported unless overridden. */
        public interface Callback extends MediaSession.Callback {
            /**
             * Root, item, children, search and search results default to a not-supported error,
             * while subscribe and unsubscribe default to success with no value.
             */
            default ListenableFuture<LibraryResult<MediaItem>> onGetLibraryRoot(MediaLibrarySession session, ControllerInfo browser, @Nullable LibraryParams params) { return notSupported(); }
            default ListenableFuture<LibraryResult<MediaItem>> onGetItem(MediaLibrarySession session, ControllerInfo browser, String mediaId) { return notSupported(); }
            default ListenableFuture<LibraryResult<List<MediaItem>>> onGetChildren(MediaLibrarySession session, ControllerInfo browser, String parentId, int page, int pageSize, @Nullable LibraryParams params) { return notSupported(); }
            default ListenableFuture<LibraryResult<Void>> onSubscribe(MediaLibrarySession session, ControllerInfo browser, String parentId, @Nullable LibraryParams params) { return Futures.immediateFuture(LibraryResult.ofVoid()); }
            default ListenableFuture<LibraryResult<Void>> onUnsubscribe(MediaLibrarySession session, ControllerInfo browser, String parentId) { return Futures.immediateFuture(LibraryResult.ofVoid()); }
            default ListenableFuture<LibraryResult<Void>> onSearch(MediaLibrarySession session, ControllerInfo browser, String query, @Nullable LibraryParams params) { return notSupported(); }
            default ListenableFuture<LibraryResult<List<MediaItem>>> onGetSearchResult(MediaLibrarySession session, ControllerInfo browser, String query, int page, int pageSize, @Nullable LibraryParams params) { return notSupported(); }
            /**
             * Completed future holding a not-supported error, shared by the defaults.
             */
            private static <V> ListenableFuture<LibraryResult<V>> notSupported() { return Futures.immediateFuture(LibraryResult.ofError(LibraryResult.RESULT_ERROR_NOT_SUPPORTED)); }
        }
    }
}
