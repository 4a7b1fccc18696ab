package androidx.media3.session;

import android.content.Context;
import android.os.RemoteException;
import androidx.annotation.Nullable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** What a library session does beside a session: answers library calls and tells subscribers of changes. */
final class MediaLibrarySessionImpl extends MediaSessionImpl {
    private final MediaLibraryService.MediaLibrarySession instance;
    private final MediaLibraryService.MediaLibrarySession.Callback callback;
    private final Map<MediaSession.ControllerInfo, Set<String>> subscriptions = new HashMap<>();

    MediaLibrarySessionImpl(MediaLibraryService.MediaLibrarySession instance, Context context, String id, Player player,
            MediaLibraryService.MediaLibrarySession.Callback callback) {
        super(instance, context, id, player, callback);
        this.instance = instance;
        this.callback = callback;
    }

    @Override
    MediaLibraryService.MediaLibrarySession getInstance() {
        return instance;
    }

    ListenableFuture<LibraryResult<MediaItem>> onGetLibraryRootOnHandler(MediaSession.ControllerInfo browser,
            @Nullable MediaLibraryService.LibraryParams params) {
        return callback.onGetLibraryRoot(instance, browser, params);
    }

    ListenableFuture<LibraryResult<List<MediaItem>>> onGetChildrenOnHandler(MediaSession.ControllerInfo browser, String parentId,
            int page, int pageSize, @Nullable MediaLibraryService.LibraryParams params) {
        return callback.onGetChildren(instance, browser, parentId, page, pageSize, params);
    }

    ListenableFuture<LibraryResult<MediaItem>> onGetItemOnHandler(MediaSession.ControllerInfo browser, String mediaId) {
        return callback.onGetItem(instance, browser, mediaId);
    }

    ListenableFuture<LibraryResult<Void>> onSubscribeOnHandler(MediaSession.ControllerInfo browser, String parentId,
            @Nullable MediaLibraryService.LibraryParams params) {
        ListenableFuture<LibraryResult<Void>> future = callback.onSubscribe(instance, browser, parentId, params);
        future.addListener(() -> {
            if (isSuccess(future)) {
                subscriptions.computeIfAbsent(browser, b -> new HashSet<>()).add(parentId);
            }
        }, this::postOrRun);
        return future;
    }

    ListenableFuture<LibraryResult<Void>> onUnsubscribeOnHandler(MediaSession.ControllerInfo browser, String parentId) {
        Set<String> parentIds = subscriptions.get(browser);
        if (parentIds != null) {
            parentIds.remove(parentId);
        }
        return callback.onUnsubscribe(instance, browser, parentId);
    }

    ListenableFuture<LibraryResult<Void>> onSearchOnHandler(MediaSession.ControllerInfo browser, String query,
            @Nullable MediaLibraryService.LibraryParams params) {
        return callback.onSearch(instance, browser, query, params);
    }

    ListenableFuture<LibraryResult<List<MediaItem>>> onGetSearchResultOnHandler(MediaSession.ControllerInfo browser, String query,
            int page, int pageSize, @Nullable MediaLibraryService.LibraryParams params) {
        return callback.onGetSearchResult(instance, browser, query, page, pageSize, params);
    }

    void notifyChildrenChanged(String parentId, int itemCount, @Nullable MediaLibraryService.LibraryParams params) {
        for (MediaSession.ControllerInfo browser : subscriptions.keySet()) {
            notifyChildrenChanged(browser, parentId, itemCount, params);
        }
    }

    void notifyChildrenChanged(MediaSession.ControllerInfo browser, String parentId, int itemCount,
            @Nullable MediaLibraryService.LibraryParams params) {
        Set<String> parentIds = subscriptions.get(browser);
        if (parentIds != null && parentIds.contains(parentId)) {
            dispatchRemoteControllerTaskWithoutReply(browser, new y1_2(parentId, itemCount, params));
        }
    }

    void notifySearchResultChanged(MediaSession.ControllerInfo browser, String query, int itemCount,
            @Nullable MediaLibraryService.LibraryParams params) {
        dispatchRemoteControllerTaskWithoutReply(browser, (cb, seq) -> cb.onSearchResultChanged(seq, query, itemCount, params));
    }

    private static boolean isSuccess(ListenableFuture<LibraryResult<Void>> future) {
        try {
            return Futures.getDone(future).resultCode == LibraryResult.RESULT_SUCCESS;
        } catch (Exception e) {
            return false;
        }
    }

    static void I(String parentId, int itemCount, @Nullable MediaLibraryService.LibraryParams params,
            MediaSession.ControllerCb cb, int seq) throws RemoteException {
        cb.onChildrenChanged(seq, parentId, itemCount, params);
    }
}
