/*
 * Answers platform media browsers from a library session. onGetRoot connects the browser to the
 * session, fetches the library root and, on success, remembers the browser by the caller's uid.
 * Later requests look the browser up by calling uid, detach their result, run the session call and
 * send the answer when the future completes, converting items to platform browse items and turning
 * any failure into a null result. Searches are kept per browser and answered when the session
 * reports results for the same query.
 */
package androidx.media3.session;

import android.media.browse.MediaBrowser;
import android.os.*;
import androidx.media.MediaBrowserServiceCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.session.MediaLibraryService.LibraryParams;
import androidx.media3.session.MediaSession.ControllerInfo;
import com.google.common.util.concurrent.*;
import java.util.concurrent.Callable;
import java.util.function.Consumer;
import java.util.*;

/** Answers platform media browsers from a library session. */
final class MediaLibraryServiceLegacyStub extends MediaBrowserServiceCompat {
    private final MediaLibrarySessionImpl impl;
    /**
     * Browsers by uid; a new root request from the same uid replaces the earlier entry.
     */
    private final Map<Integer, ControllerInfo> browsers = new HashMap<>();

    MediaLibraryServiceLegacyStub(MediaLibrarySessionImpl impl) { this.impl = impl; }
    static ControllerInfo createLegacyBrowserInfo() { return new ControllerInfo("android.media.session.MediaController", null); }
    /**
     * Null extras give null params, not empty params.
     */
    private static LibraryParams toParams(Bundle extras) { return extras == null ? null : new LibraryParams.Builder().setExtras(extras).build(); }
    /**
     * Every item is flagged as playable only.
     */
    private static MediaBrowser.MediaItem toBrowserItem(MediaItem m) { return new MediaBrowser.MediaItem(MediaSessionLegacyStub.description(m), MediaBrowser.MediaItem.FLAG_PLAYABLE); }

    @Override public BrowserRoot onGetRoot(String packageName, int uid, Bundle hints) {
        var cb = new BrowserLegacyCb();
        var b = cb.browser = new ControllerInfo(packageName, cb);
        // The root is requested only if the connection is accepted. getDone throws unless the
        // future is already done, and orNull turns that or any other failure into null, which
        // refuses the browser.
        var root = impl.onConnectOnHandler(b).isAccepted ? orNull(() -> Futures.getDone(impl.onGetLibraryRootOnHandler(b, toParams(hints))).value.mediaId) : null;
        // Only browsers that got a root are recorded, so requests from other uids receive null.
        if (root != null) { browsers.put(uid, b); }
        return root == null ? null : new BrowserRoot(root, null);
    }

    private static <T> T orNull(Callable<T> c) { try { return c.call(); } catch (Exception e) { return null; } }

    /**
     * An unknown uid gets null at once; otherwise the result is detached before the task runs so
     * it can be answered later.
     */
    private void browser(Result<?> result, Consumer<ControllerInfo> task) {
        var b = browsers.get(Binder.getCallingUid());
        if (b == null) { result.sendResult(null); } else { result.detach(); task.accept(b); }
    }

    @Override public void onLoadChildren(String parentId, Result<List<MediaBrowser.MediaItem>> result) { browser(result, b -> impl.getApplicationHandler().post(new s3_2(0, this, b, result, parentId))); }
    @Override public void onLoadChildren(String parentId, Result<List<MediaBrowser.MediaItem>> result, Bundle options) { browser(result, b -> impl.getApplicationHandler().post(new w3_2(options, result, this, b, parentId))); }
    /**
     * Asks for the whole list: page 0, a page size of Integer.MAX_VALUE and no params.
     */
    static void loadChildren(MediaLibraryServiceLegacyStub s, ControllerInfo b, Result<List<MediaBrowser.MediaItem>> result, String parentId) { send(s.impl.onGetChildrenOnHandler(b, parentId, 0, Integer.MAX_VALUE, null), result); }

    static void loadChildrenWithOptions(Bundle options, Result<List<MediaBrowser.MediaItem>> result, MediaLibraryServiceLegacyStub s, ControllerInfo b, String parentId) {
        // A missing page becomes 0 and a missing size Integer.MAX_VALUE; the same options bundle
        // is also passed on as params.
        int page = options.getInt(MediaBrowser.EXTRA_PAGE, 0), size = options.getInt(MediaBrowser.EXTRA_PAGE_SIZE, Integer.MAX_VALUE);
        send(s.impl.onGetChildrenOnHandler(b, parentId, page, size, toParams(options)), result);
    }

    /**
     * The listener runs directly on whatever thread completes the future.
     */
    private static void send(ListenableFuture<LibraryResult<List<MediaItem>>> f, Result<List<MediaBrowser.MediaItem>> result) { f.addListener(new r3_2(0, f, result), Runnable::run); }
    /**
     * A failed future, a null value or an exception while converting sends null to the browser.
     */
    static void sendItems(ListenableFuture<LibraryResult<List<MediaItem>>> f, Result<List<MediaBrowser.MediaItem>> result) { result.sendResult(orNull(() -> Futures.getDone(f).value.stream().map(MediaLibraryServiceLegacyStub::toBrowserItem).toList())); }

    @Override public void onLoadItem(String itemId, Result<MediaBrowser.MediaItem> result) {
        browser(result, b -> {
            var item = SettableFuture.<MediaBrowser.MediaItem>create();
            // The item is converted once the session's future completes; a failure there makes
            // this future fail, and sendItem then sends null.
            item.setFuture(Futures.transform(impl.onGetItemOnHandler(b, itemId), r -> toBrowserItem(r.value), Runnable::run));
            item.addListener(new v3_2(0, item, result), Runnable::run);
        });
    }

    static void sendItem(SettableFuture<MediaBrowser.MediaItem> f, Result<MediaBrowser.MediaItem> result) { result.sendResult(orNull(() -> Futures.getDone(f))); }

    @Override public void onSearch(String query, Bundle extras, Result<List<MediaBrowser.MediaItem>> result) {
        browser(result, b -> {
            ((BrowserLegacyCb) b.getControllerCb()).searches.add(new Search(query, extras, result));
            impl.onSearchOnHandler(b, query, toParams(extras));
        });
    }

    /**
     * A pending search and the result it must answer.
     */
    private record Search(String query, Bundle extras, Result<List<MediaBrowser.MediaItem>> result) {}

    final class BrowserLegacyCb implements MediaSession.ControllerCb {
        private final List<Search> searches = new ArrayList<>();
        private ControllerInfo browser;

        /**
         * Moves every pending search with this query into done, since add always returns true and
         * so makes removeIf remove it; fetching is then posted to the application thread.
         */
        @Override public void onSearchResultChanged(int seq, String query, int count, LibraryParams params) {
            var done = new ArrayList<Search>();
            searches.removeIf(s -> s.query.equals(query) && done.add(s));
            impl.getApplicationHandler().post(new r3_2(1, this, done));
        }

        static void fetchSearchResults(BrowserLegacyCb cb, List<Search> done) { done.forEach(cb::fetch); }

        /**
         * Fetches all results at once: page 0, page size Integer.MAX_VALUE, with params built from
         * the search's extras.
         */
        private void fetch(Search s) { send(impl.onGetSearchResultOnHandler(browser, s.query, 0, Integer.MAX_VALUE, toParams(s.extras)), s.result); }
    }
}
