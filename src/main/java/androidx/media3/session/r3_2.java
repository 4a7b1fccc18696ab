/*
 * Runs one of four deferred actions chosen by n, casting the two stored objects to the types that
 * action needs. The actions send a future's items to a browser result, fetch search results, set a
 * player on the session, or report a controller disconnect. Any n other than 0, 1 or 2 takes the
 * disconnect path.
 */
package androidx.media3.session;

import androidx.media.MediaBrowserServiceCompat;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class r3_2 implements Runnable {
    public final int n;
    public final Object o;
    public final Object p;

    public r3_2(int i, Object obj, Object obj2) {
        this.n = i;
        this.o = obj;
        this.p = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.n) {
            case 0:
                MediaLibraryServiceLegacyStub.sendItems((ListenableFuture) this.o, (MediaBrowserServiceCompat.Result) this.p);
                return;
            case 1:
                MediaLibraryServiceLegacyStub.BrowserLegacyCb.fetchSearchResults((MediaLibraryServiceLegacyStub.BrowserLegacyCb) this.o, (List) this.p);
                return;
            case 2:
                MediaSessionImpl.setPlayerOnHandler((MediaSessionImpl) this.o, (PlayerWrapper) this.p);
                return;
            default:
                MediaSessionImpl.onDisconnectedOnHandler((MediaSessionImpl) this.o, (MediaSession.ControllerInfo) this.p);
                return;
        }
    }
}
