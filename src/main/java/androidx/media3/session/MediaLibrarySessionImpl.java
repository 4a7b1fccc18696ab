/*
 * Routes a library session's browse, item, search and subscription requests to the app's
 * MediaLibrarySession.Callback and pushes change notices to browsers. Each OnHandler method passes
 * the session plus the request arguments to the callback and returns its future unchanged. A
 * subscription is recorded per browser only after the subscribe future succeeds.
 * notifyChildrenChanged checks that record, so a browser hears about a parent only if it
 * subscribed to it; search-result notices get no such check. Delivery goes through the inherited
 * dispatchRemoteControllerTaskWithoutReply, which drops RemoteException.
 */
package androidx.media3.session;

import android.content.Context;
import android.os.RemoteException;
import androidx.annotation.Nullable;
import androidx.media3.common.*;
import androidx.media3.session.MediaLibraryService.*;
import androidx.media3.session.MediaSession.*;
import com.google.common.util.concurrent.*;
import java.util.*;

/** Answers library calls and tells subscribers of changes. */
final class MediaLibrarySessionImpl extends MediaSessionImpl {
    /**
     * The same object passed to super, kept here with its library type because the superclass
     * field is private and typed as MediaSession; every callback call receives it.
     */
    private final MediaLibrarySession instance;
    private final MediaLibrarySession.Callback callback;
    /**
     * Parent ids each browser has successfully subscribed to. ControllerInfo does not override
     * equals or hashCode, so a browser is matched by instance, not by package name.
     */
    private final Map<ControllerInfo, Set<String>> subscriptions = new HashMap<>();

    MediaLibrarySessionImpl(MediaLibrarySession instance, Context context, String id, Player player, MediaLibrarySession.Callback callback) {
        super(instance, context, id, player, callback);
        this.instance = instance; this.callback = callback;
    }

    ListenableFuture<LibraryResult<MediaItem>> onGetLibraryRootOnHandler(ControllerInfo browser, @Nullable LibraryParams params) { return callback.onGetLibraryRoot(instance, browser, params); }
    ListenableFuture<LibraryResult<List<MediaItem>>> onGetChildrenOnHandler(ControllerInfo browser, String parentId, int page, int pageSize, @Nullable LibraryParams params) { return callback.onGetChildren(instance, browser, parentId, page, pageSize, params); }
    ListenableFuture<LibraryResult<MediaItem>> onGetItemOnHandler(ControllerInfo browser, String mediaId) { return callback.onGetItem(instance, browser, mediaId); }
    ListenableFuture<LibraryResult<Void>> onSearchOnHandler(ControllerInfo browser, String query, @Nullable LibraryParams params) { return callback.onSearch(instance, browser, query, params); }
    ListenableFuture<LibraryResult<List<MediaItem>>> onGetSearchResultOnHandler(ControllerInfo browser, String query, int page, int pageSize, @Nullable LibraryParams params) { return callback.onGetSearchResult(instance, browser, query, page, pageSize, params); }

    /**
     * The set is written in a listener, not up front, so a rejected or failed subscribe leaves no
     * entry. A result code other than RESULT_SUCCESS is skipped. A failed or cancelled future
     * makes Futures.getDone throw, which is swallowed. postOrRun keeps the map write on the
     * application thread.
     */
    ListenableFuture<LibraryResult<Void>> onSubscribeOnHandler(ControllerInfo browser, String parentId, @Nullable LibraryParams params) {
        ListenableFuture<LibraryResult<Void>> future = callback.onSubscribe(instance, browser, parentId, params);
        future.addListener(() -> {
            try { if (Futures.getDone(future).resultCode == LibraryResult.RESULT_SUCCESS) { subscriptions.computeIfAbsent(browser, b -> new HashSet<>()).add(parentId); } } catch (Exception notSubscribed) { }
        }, this::postOrRun);
        return future;
    }

    /**
     * The id is removed before the callback is asked, whatever the callback answers; a browser
     * with no set is left untouched. An emptied set stays in the map.
     */
    ListenableFuture<LibraryResult<Void>> onUnsubscribeOnHandler(ControllerInfo browser, String parentId) {
        Set<String> parentIds = subscriptions.get(browser);
        if (parentIds != null) { parentIds.remove(parentId); }
        return callback.onUnsubscribe(instance, browser, parentId);
    }

    /**
     * Broadcast form: walks only browsers that have a subscription set and lets the per-browser
     * overload drop those not subscribed to parentId.
     */
    void notifyChildrenChanged(String parentId, int itemCount, @Nullable LibraryParams params) { subscriptions.keySet().forEach(browser -> notifyChildrenChanged(browser, parentId, itemCount, params)); }
    void notifyChildrenChanged(ControllerInfo browser, String parentId, int itemCount, @Nullable LibraryParams params) {
        Set<String> parentIds = subscriptions.get(browser);
        // Exact string match only: a browser subscribed to "albums" and notified for "albums/1"
        // receives nothing.
        if (parentIds != null && parentIds.contains(parentId)) { dispatchRemoteControllerTaskWithoutReply(browser, new y1_2(parentId, itemCount, params)); }
    }

    /**
     * No subscription check here: the notice goes to whichever browser is named.
     */
    void notifySearchResultChanged(ControllerInfo browser, String query, int itemCount, @Nullable LibraryParams params) { dispatchRemoteControllerTaskWithoutReply(browser, (cb, seq) -> cb.onSearchResultChanged(seq, query, itemCount, params)); }

    /**
     * Captured values come first and (cb, seq) last, the shape of RemoteControllerTask.run once
     * the values are bound; runRemoteControllerTask supplies 0 as seq.
     */
    static void sendChildrenChanged(String parentId, int itemCount, @Nullable LibraryParams params, ControllerCb cb, int seq) throws RemoteException { cb.onChildrenChanged(seq, parentId, itemCount, params); }
}
