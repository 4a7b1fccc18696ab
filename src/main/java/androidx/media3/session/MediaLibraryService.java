package androidx.media3.session;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import androidx.annotation.Nullable;
import androidx.media.MediaBrowserServiceCompat;
import androidx.media3.common.Bundleable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.List;

/** A {@link MediaSessionService} whose session is a library that browsers, also platform ones, can browse. */
public abstract class MediaLibraryService extends MediaSessionService {
    public static final String SERVICE_INTERFACE = "androidx.media3.session.MediaLibraryService";

    @Nullable private MediaLibraryServiceLegacyStub legacyStub;

    @Override
    @Nullable
    public abstract MediaLibrarySession onGetSession(MediaSession.ControllerInfo controllerInfo);

    @Override
    @Nullable
    public IBinder onBind(@Nullable Intent intent) {
        if (intent != null && MediaBrowserServiceCompat.SERVICE_INTERFACE.equals(intent.getAction())) {
            if (legacyStub == null) {
                MediaLibrarySession session = onGetSession(MediaLibraryServiceLegacyStub.createLegacyBrowserInfo());
                if (session == null) {
                    return null;
                }
                addSession(session);
                legacyStub = new MediaLibraryServiceLegacyStub(session.getImpl());
            }
            return legacyStub.onBind(intent);
        }
        return super.onBind(intent);
    }

    /** Parameters a browser passes with a library call. */
    public static final class LibraryParams implements Bundleable {
        private static final String FIELD_EXTRAS = "extras";
        private static final String FIELD_RECENT = "recent";
        private static final String FIELD_OFFLINE = "offline";
        private static final String FIELD_SUGGESTED = "suggested";

        public final Bundle extras;
        public final boolean isRecent;
        public final boolean isOffline;
        public final boolean isSuggested;

        private LibraryParams(Bundle extras, boolean isRecent, boolean isOffline, boolean isSuggested) {
            this.extras = new Bundle(extras);
            this.isRecent = isRecent;
            this.isOffline = isOffline;
            this.isSuggested = isSuggested;
        }

        @Override
        public Bundle toBundle() {
            Bundle bundle = new Bundle();
            bundle.putBundle(FIELD_EXTRAS, extras);
            bundle.putBoolean(FIELD_RECENT, isRecent);
            bundle.putBoolean(FIELD_OFFLINE, isOffline);
            bundle.putBoolean(FIELD_SUGGESTED, isSuggested);
            return bundle;
        }

        public static LibraryParams fromBundle(Bundle bundle) {
            Bundle extras = bundle.getBundle(FIELD_EXTRAS);
            return new LibraryParams(extras == null ? Bundle.EMPTY : extras, bundle.getBoolean(FIELD_RECENT),
                    bundle.getBoolean(FIELD_OFFLINE), bundle.getBoolean(FIELD_SUGGESTED));
        }

        /** Builds {@link LibraryParams}. */
        public static final class Builder {
            private Bundle extras = Bundle.EMPTY;
            private boolean recent;
            private boolean offline;
            private boolean suggested;

            public Builder setRecent(boolean recent) { this.recent = recent; return this; }
            public Builder setOffline(boolean offline) { this.offline = offline; return this; }
            public Builder setSuggested(boolean suggested) { this.suggested = suggested; return this; }
            public Builder setExtras(Bundle extras) { this.extras = extras; return this; }

            public LibraryParams build() {
                return new LibraryParams(extras, recent, offline, suggested);
            }
        }
    }

    /** A session that also answers library calls through its {@link Callback}. */
    public static final class MediaLibrarySession extends MediaSession {
        MediaLibrarySession(Context context, String id, Player player, Callback callback) {
            super(context, id, player, callback);
        }

        @Override
        MediaLibrarySessionImpl createImpl(Context context, String id, Player player, MediaSession.Callback callback) {
            return new MediaLibrarySessionImpl(this, context, id, player, (Callback) callback);
        }

        @Override
        MediaLibrarySessionImpl getImpl() {
            return (MediaLibrarySessionImpl) super.getImpl();
        }

        public void notifyChildrenChanged(String parentId, int itemCount, @Nullable LibraryParams params) {
            getImpl().notifyChildrenChanged(parentId, itemCount, params);
        }

        public void notifyChildrenChanged(ControllerInfo browser, String parentId, int itemCount, @Nullable LibraryParams params) {
            getImpl().notifyChildrenChanged(browser, parentId, itemCount, params);
        }

        public void notifySearchResultChanged(ControllerInfo browser, String query, int itemCount, @Nullable LibraryParams params) {
            getImpl().notifySearchResultChanged(browser, query, itemCount, params);
        }

        /** Builds a {@link MediaLibrarySession}. */
        public static final class Builder {
            private final Context context;
            private final Player player;
            private final Callback callback;
            private String id = "";

            public Builder(Context context, Player player, Callback callback) {
                this.context = context;
                this.player = player;
                this.callback = callback;
            }

            public Builder setId(String id) {
                this.id = id;
                return this;
            }

            public MediaLibrarySession build() {
                return new MediaLibrarySession(context, id, player, callback);
            }
        }

        /** The library's answers; each is unsupported unless the app overrides it. */
        public interface Callback extends MediaSession.Callback {
            default ListenableFuture<LibraryResult<MediaItem>> onGetLibraryRoot(MediaLibrarySession session,
                    ControllerInfo browser, @Nullable LibraryParams params) {
                return Futures.immediateFuture(LibraryResult.ofError(LibraryResult.RESULT_ERROR_NOT_SUPPORTED));
            }

            default ListenableFuture<LibraryResult<MediaItem>> onGetItem(MediaLibrarySession session, ControllerInfo browser,
                    String mediaId) {
                return Futures.immediateFuture(LibraryResult.ofError(LibraryResult.RESULT_ERROR_NOT_SUPPORTED));
            }

            default ListenableFuture<LibraryResult<List<MediaItem>>> onGetChildren(MediaLibrarySession session,
                    ControllerInfo browser, String parentId, int page, int pageSize, @Nullable LibraryParams params) {
                return Futures.immediateFuture(LibraryResult.ofError(LibraryResult.RESULT_ERROR_NOT_SUPPORTED));
            }

            default ListenableFuture<LibraryResult<Void>> onSubscribe(MediaLibrarySession session, ControllerInfo browser,
                    String parentId, @Nullable LibraryParams params) {
                return Futures.immediateFuture(LibraryResult.ofVoid());
            }

            default ListenableFuture<LibraryResult<Void>> onUnsubscribe(MediaLibrarySession session, ControllerInfo browser,
                    String parentId) {
                return Futures.immediateFuture(LibraryResult.ofVoid());
            }

            default ListenableFuture<LibraryResult<Void>> onSearch(MediaLibrarySession session, ControllerInfo browser,
                    String query, @Nullable LibraryParams params) {
                return Futures.immediateFuture(LibraryResult.ofError(LibraryResult.RESULT_ERROR_NOT_SUPPORTED));
            }

            default ListenableFuture<LibraryResult<List<MediaItem>>> onGetSearchResult(MediaLibrarySession session,
                    ControllerInfo browser, String query, int page, int pageSize, @Nullable LibraryParams params) {
                return Futures.immediateFuture(LibraryResult.ofError(LibraryResult.RESULT_ERROR_NOT_SUPPORTED));
            }
        }
    }
}
