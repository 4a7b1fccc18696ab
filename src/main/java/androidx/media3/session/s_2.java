/*
 * Holds a variant number and three objects used on two paths. As an AsyncFunction it ignores n and
 * passes the resolved items with their start position to handleMediaItemsWithStartPosition,
 * together with the stored session, controller info and player task. As a remote session task it
 * sends a rating or a custom command chosen by n.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.media3.common.Rating;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class s_2 implements MediaControllerImplBase.RemoteSessionTask, AsyncFunction {
    public final int n;
    public final Object o;
    public final Object p;
    public final Object q;

    public s_2(int i, Object obj, Object obj2, Object obj3) {
        this.n = i;
        this.o = obj;
        this.p = obj2;
        this.q = obj3;
    }

    @Override // com.google.common.util.concurrent.AsyncFunction
    public final ListenableFuture apply(Object obj) {
        return MediaSessionStub.handleMediaItemsWithStartPosition((MediaSessionImpl) this.o, (MediaSession.ControllerInfo) this.p, (MediaSessionStub.MediaItemsWithStartPositionPlayerTask) this.q, (MediaSession.MediaItemsWithStartPosition) obj);
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i2) throws RemoteException {
        // Only 0 sends a rating, reading p as a String and q as a Rating. Every other n reads p as
        // a SessionCommand and q as a Bundle.
        switch (this.n) {
            case 0:
                MediaControllerImplBase.sendSetRating((MediaControllerImplBase) this.o, (String) this.p, (Rating) this.q, iMediaSession, i2);
                return;
            default:
                MediaControllerImplBase.sendCustomCommand((MediaControllerImplBase) this.o, (SessionCommand) this.p, (Bundle) this.q, iMediaSession, i2);
                return;
        }
    }
}
