package androidx.media3.session;

import android.os.RemoteException;

/**
 * Remote task with three branches: kind 0 calls q, kind 1 calls b, and anything else falls through
 * to h0.
 */
public final class v_2 implements MediaControllerImplBase.RemoteSessionTask {
    public final int kind;
    public final MediaControllerImplBase base;

    public v_2(MediaControllerImplBase mediaControllerImplBase, int i) {
        this.kind = i;
        this.base = mediaControllerImplBase;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int sequenceNumber) throws RemoteException {
        switch (this.kind) {
            case 0:
                MediaControllerImplBase.q(this.base, iMediaSession, sequenceNumber);
                return;
            case 1:
                MediaControllerImplBase.b(this.base, iMediaSession, sequenceNumber);
                return;
            // An unexpected kind does not fail; it silently runs h0.
            default:
                MediaControllerImplBase.h0(this.base, iMediaSession, sequenceNumber);
                return;
        }
    }
}
