package androidx.media3.session;

import android.media.MediaDescription;
import android.media.browse.MediaBrowser;
import android.os.Binder;
import android.os.Bundle;
import android.os.Process;
import android.service.media.MediaBrowserService;
import android.util.Log;
import androidx.annotation.Nullable;
import androidx.media.MediaBrowserServiceCompat;
import androidx.media3.common.MediaItem;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.m_2;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/** Answers platform media browsers from a library session. */
final class MediaLibraryServiceLegacyStub extends MediaBrowserServiceCompat {
    private static final String TAG = "MediaLibraryLegacyStub";

    private final MediaLibrarySessionImpl libraryImpl;
    private final Map<String, MediaSession.ControllerInfo> browsers = new LinkedHashMap<>();

    MediaLibraryServiceLegacyStub(MediaLibrarySessionImpl libraryImpl) {
        this.libraryImpl = libraryImpl;
    }

    static MediaSession.ControllerInfo createLegacyBrowserInfo() {
        return new MediaSession.ControllerInfo("android.media.session.MediaController", Process.myUid(),
                MediaSession.ControllerInfo.LEGACY_CONTROLLER_VERSION, Bundle.EMPTY, null);
    }

    @Nullable
    private static MediaLibraryService.LibraryParams toParams(@Nullable Bundle extras) {
        return extras == null ? null : new MediaLibraryService.LibraryParams.Builder().setExtras(extras)
                .setRecent(extras.getBoolean(MediaBrowserService.BrowserRoot.EXTRA_RECENT))
                .setOffline(extras.getBoolean(MediaBrowserService.BrowserRoot.EXTRA_OFFLINE))
                .setSuggested(extras.getBoolean(MediaBrowserService.BrowserRoot.EXTRA_SUGGESTED)).build();
    }

    private static MediaBrowser.MediaItem toBrowserItem(MediaItem item) {
        return new MediaBrowser.MediaItem(new MediaDescription.Builder().setMediaId(item.mediaId)
                .setTitle(item.mediaMetadata.title).setSubtitle(item.mediaMetadata.artist).build(),
                MediaBrowser.MediaItem.FLAG_PLAYABLE);
    }

    @Override
    @Nullable
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid, @Nullable Bundle rootHints) {
        BrowserLegacyCb cb = new BrowserLegacyCb(libraryImpl);
        MediaSession.ControllerInfo controller = new MediaSession.ControllerInfo(clientPackageName, clientUid,
                MediaSession.ControllerInfo.LEGACY_CONTROLLER_VERSION, rootHints == null ? Bundle.EMPTY : rootHints, cb);
        cb.controller = controller;
        if (!libraryImpl.onConnectOnHandler(controller).isAccepted) {
            return null;
        }
        ListenableFuture<LibraryResult<MediaItem>> future = libraryImpl.onGetLibraryRootOnHandler(controller, toParams(rootHints));
        if (!future.isDone()) {
            return null;
        }
        LibraryResult<MediaItem> result;
        try {
            result = Futures.getDone(future);
        } catch (ExecutionException | CancellationException e) {
            Log.w(TAG, "Library root failed", e);
            return null;
        }
        if (result.value == null) {
            return null;
        }
        String key = clientPackageName + "/" + clientUid;
        browsers.remove(key);
        browsers.put(key, controller);
        return new BrowserRoot(result.value.mediaId, null);
    }

    @Nullable
    private MediaSession.ControllerInfo currentBrowser() {
        MediaSession.ControllerInfo found = null;
        int uid = Binder.getCallingUid();
        for (MediaSession.ControllerInfo controller : browsers.values()) {
            if (controller.getUid() == uid) {
                found = controller;
            }
        }
        return found;
    }

    @Override
    public void onLoadChildren(String parentId, Result<List<MediaBrowser.MediaItem>> result) {
        MediaSession.ControllerInfo controller = currentBrowser();
        if (controller == null) {
            result.sendResult(null);
            return;
        }
        result.detach();
        libraryImpl.getApplicationHandler().post(new s3_2(0, this, controller, result, parentId));
    }

    @Override
    public void onLoadChildren(String parentId, Result<List<MediaBrowser.MediaItem>> result, Bundle options) {
        MediaSession.ControllerInfo controller = currentBrowser();
        if (controller == null) {
            result.sendResult(null);
            return;
        }
        result.detach();
        libraryImpl.getApplicationHandler().post(new w3_2(options, result, this, controller, parentId));
    }

    static void e(MediaLibraryServiceLegacyStub stub, MediaSession.ControllerInfo controller,
            Result<List<MediaBrowser.MediaItem>> result, String parentId) {
        ListenableFuture<LibraryResult<List<MediaItem>>> future =
                stub.libraryImpl.onGetChildrenOnHandler(controller, parentId, 0, Integer.MAX_VALUE, null);
        future.addListener(new r3_2(0, future, result), MoreExecutors.directExecutor());
    }

    static void l(Bundle options, Result<List<MediaBrowser.MediaItem>> result, MediaLibraryServiceLegacyStub stub,
            MediaSession.ControllerInfo controller, String parentId) {
        int page = options.getInt(MediaBrowser.EXTRA_PAGE, -1);
        int pageSize = options.getInt(MediaBrowser.EXTRA_PAGE_SIZE, -1);
        if (page < 0 || pageSize < 1) {
            page = 0;
            pageSize = Integer.MAX_VALUE;
        }
        ListenableFuture<LibraryResult<List<MediaItem>>> future =
                stub.libraryImpl.onGetChildrenOnHandler(controller, parentId, page, pageSize, toParams(options));
        future.addListener(new r3_2(0, future, result), MoreExecutors.directExecutor());
    }

    static void q(ListenableFuture<LibraryResult<List<MediaItem>>> future, Result<List<MediaBrowser.MediaItem>> result) {
        List<MediaBrowser.MediaItem> items = null;
        try {
            List<MediaItem> value = Futures.getDone(future).value;
            if (value != null) {
                items = new ArrayList<>();
                for (MediaItem item : value) {
                    items.add(toBrowserItem(item));
                }
            }
        } catch (ExecutionException | CancellationException e) {
            Log.w(TAG, "Library children failed", e);
        }
        result.sendResult(items);
    }

    @Override
    public void onLoadItem(String itemId, Result<MediaBrowser.MediaItem> result) {
        MediaSession.ControllerInfo controller = currentBrowser();
        if (controller == null) {
            result.sendResult(null);
            return;
        }
        result.detach();
        ListenableFuture<LibraryResult<MediaItem>> future = libraryImpl.onGetItemOnHandler(controller, itemId);
        m_2<MediaBrowser.MediaItem> browserItem = new m_2<>();
        future.addListener(() -> {
            try {
                MediaItem item = Futures.getDone(future).value;
                browserItem.set(item == null ? null : toBrowserItem(item));
            } catch (ExecutionException | CancellationException e) {
                browserItem.setException(e);
            }
        }, MoreExecutors.directExecutor());
        browserItem.addListener(new v3_2(0, browserItem, result), MoreExecutors.directExecutor());
    }

    static void p(m_2<MediaBrowser.MediaItem> browserItem, Result<MediaBrowser.MediaItem> result) {
        MediaBrowser.MediaItem item = null;
        try {
            item = Futures.getDone(browserItem);
        } catch (ExecutionException e) {
            Log.w(TAG, "Library item failed", e);
        }
        result.sendResult(item);
    }

    @Override
    public void onSearch(String query, @Nullable Bundle extras, Result<List<MediaBrowser.MediaItem>> result) {
        MediaSession.ControllerInfo controller = currentBrowser();
        if (controller == null) {
            result.sendResult(null);
            return;
        }
        result.detach();
        ((BrowserLegacyCb) controller.getControllerCb()).pendingSearches.add(new PendingSearch(query, extras, result));
        libraryImpl.onSearchOnHandler(controller, query, toParams(extras));
    }

    private static final class PendingSearch {
        final String query;
        @Nullable final Bundle extras;
        final Result<List<MediaBrowser.MediaItem>> result;

        PendingSearch(String query, @Nullable Bundle extras, Result<List<MediaBrowser.MediaItem>> result) {
            this.query = query;
            this.extras = extras;
            this.result = result;
        }
    }

    /** Carries the library session's notifications to one platform browser. */
    static final class BrowserLegacyCb implements MediaSession.ControllerCb {
        private final MediaLibrarySessionImpl libraryImpl;
        private final List<PendingSearch> pendingSearches = new ArrayList<>();
        private MediaSession.ControllerInfo controller;

        BrowserLegacyCb(MediaLibrarySessionImpl libraryImpl) {
            this.libraryImpl = libraryImpl;
        }

        @Override
        public void onSearchResultChanged(int seq, String query, int itemCount, @Nullable MediaLibraryService.LibraryParams params) {
            List<PendingSearch> searches = new ArrayList<>();
            for (Iterator<PendingSearch> it = pendingSearches.iterator(); it.hasNext(); ) {
                PendingSearch search = it.next();
                if (search.query.equals(query)) {
                    searches.add(search);
                    it.remove();
                }
            }
            if (!searches.isEmpty()) {
                libraryImpl.getApplicationHandler().post(new r3_2(1, this, searches));
            }
        }

        static void a(BrowserLegacyCb cb, List<PendingSearch> searches) {
            for (PendingSearch search : searches) {
                ListenableFuture<LibraryResult<List<MediaItem>>> future = cb.libraryImpl.onGetSearchResultOnHandler(
                        cb.controller, search.query, 0, Integer.MAX_VALUE, toParams(search.extras));
                future.addListener(new r3_2(0, future, search.result), MoreExecutors.directExecutor());
            }
        }
    }
}
