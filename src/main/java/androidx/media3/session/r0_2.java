package androidx.media3.session;

import android.os.RemoteException;

public final class r0_2 implements MediaControllerImplBase.RemoteSessionTask {
    public final int n;
    public final MediaControllerImplBase o;

    public r0_2(MediaControllerImplBase mediaControllerImplBase, int i) {
        this.n = i;
        this.o = mediaControllerImplBase;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i2) throws RemoteException {
        // Only 0 selects I. Every other value of n, not just 1, falls through to C, so a new
        // variant needs its own case above default.
        switch (this.n) {
            case 0:
                MediaControllerImplBase.I(this.o, iMediaSession, i2);
                return;
            default:
                MediaControllerImplBase.C(this.o, iMediaSession, i2);
                return;
        }
    }
}
