/*
 * Runs one of three deferred actions selected by n, casting the four stored objects by position.
 * The actions load browser children, apply a consumer and set a future's result, or handle a
 * controller connection. Each case reads the objects with different types, so the constructor
 * arguments must be given in the order the chosen case casts them.
 */
package androidx.media3.session;

import androidx.media.MediaBrowserServiceCompat;
import androidx.media3.common.util.Consumer;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

public final class s3_2 implements Runnable {
    public final int n;
    public final Object o;
    public final Object p;
    public final Object q;
    public final Object r;

    public s3_2(int i, Object obj, Object obj2, Object obj3, Object obj4) {
        this.n = i;
        this.o = obj;
        this.p = obj2;
        this.q = obj3;
        this.r = obj4;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.n) {
            case 0:
                MediaLibraryServiceLegacyStub.loadChildren((MediaLibraryServiceLegacyStub) this.o, (MediaSession.ControllerInfo) this.p, (MediaBrowserServiceCompat.Result) this.q, (String) this.r);
                return;
            case 1:
                MediaSessionStub.applyAndSetResult((MediaSessionImpl) this.o, (SettableFuture) this.p, (Consumer) this.q, (ListenableFuture) this.r);
                return;
            // Any n other than 0 or 1 takes the connect path.
            default:
                MediaSessionStub.handleConnect((MediaSessionStub) this.o, (MediaSession.ControllerInfo) this.p, (MediaSessionImpl) this.q, (IMediaController) this.r);
                return;
        }
    }
}
