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
        // Only 0 selects sendPlay. Every other value of n, not just 1, falls through to sendPause, so a new
        // variant needs its own case above default.
        switch (this.n) {
            case 0:
                MediaControllerImplBase.sendPlay(this.o, iMediaSession, i2);
                return;
            default:
                MediaControllerImplBase.sendPause(this.o, iMediaSession, i2);
                return;
        }
    }
}
