// Stand-in for the compat media browser service base class (not served by any registry): only the members this library calls.
package androidx.media;

import android.app.Service;
import android.content.Intent;
import android.media.browse.MediaBrowser;
import android.os.*;
import androidx.annotation.Nullable;
import java.util.List;

public abstract class MediaBrowserServiceCompat extends Service {
    public static final String SERVICE_INTERFACE = "android.media.browse.MediaBrowserService";

    public abstract BrowserRoot onGetRoot(String clientPackageName, int clientUid, @Nullable Bundle rootHints);

    public abstract void onLoadChildren(String parentId, Result<List<MediaBrowser.MediaItem>> result);

    public void onLoadChildren(String parentId, Result<List<MediaBrowser.MediaItem>> result, Bundle options) {
        onLoadChildren(parentId, result);
    }

    public void onLoadItem(String itemId, Result<MediaBrowser.MediaItem> result) {
        result.sendResult(null);
    }

    public void onSearch(String query, @Nullable Bundle extras, Result<List<MediaBrowser.MediaItem>> result) {
        result.sendResult(null);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return SERVICE_INTERFACE.equals(intent.getAction()) ? new ServiceBinder() : null;
    }

    public class ServiceBinder extends Binder {
        public BrowserRoot connect(String clientPackageName, @Nullable Bundle rootHints) {
            return onGetRoot(clientPackageName, Binder.getCallingUid(), rootHints);
        }

        public void loadChildren(String parentId, @Nullable Bundle options, Result<List<MediaBrowser.MediaItem>> result) {
            if (options == null) {
                onLoadChildren(parentId, result);
            } else {
                onLoadChildren(parentId, result, options);
            }
        }

        public void loadItem(String itemId, Result<MediaBrowser.MediaItem> result) {
            onLoadItem(itemId, result);
        }

        public void search(String query, @Nullable Bundle extras, Result<List<MediaBrowser.MediaItem>> result) {
            onSearch(query, extras, result);
        }
    }

    public static final class BrowserRoot {
        private final String rootId;

        /**
         * extras is dropped in this stub, while the compat BrowserRoot keeps it for getExtras.
         */
        public BrowserRoot(String rootId, @Nullable Bundle extras) {
            this.rootId = rootId;
        }

        public String getRootId() {
            return rootId;
        }
    }

    public static class Result<T> {
        private boolean sent;

        /**
         * Unlike the compat library, where a second sendResult throws IllegalStateException, this
         * stub ignores later calls.
         */
        public void sendResult(@Nullable T result) {
            if (!sent) {
                sent = true;
                onResultSent(result);
            }
        }

        /**
         * Empty in this stub; the compat library marks the result as detached.
         */
        public void detach() {}

        protected void onResultSent(@Nullable T result) {}
    }
}
