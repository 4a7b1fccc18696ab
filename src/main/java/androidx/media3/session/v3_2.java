/*
 * Runnable whose kind chooses between two unrelated jobs: delivering a settable future's item into
 * a browser-service result, or handing a media-button Intent to a session.
 */
package androidx.media3.session;

import android.content.Intent;

import androidx.media.MediaBrowserServiceCompat;

import com.google.common.util.concurrent.SettableFuture;

/**
 * Runnable with two unrelated branches.
 */
public final class v3_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public v3_2(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 casts target to SettableFuture and argument to a Result. Any other value casts
        // them to MediaSessionImpl and Intent.
        switch (this.kind) {
            case 0:
                MediaLibraryServiceLegacyStub.sendItem((SettableFuture) this.target, (MediaBrowserServiceCompat.Result) this.argument);
                return;
            default:
                MediaSessionService.handleMediaButton((MediaSessionImpl) this.target, (Intent) this.argument);
                return;
        }
    }
}
