package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * The boolean is fixed at construction and reaches both paths unchanged. P0 receives it with the
 * listener, and z0 receives it with the session and sequence number.
 */
public final class t1_2 implements ListenerSet.Event, MediaControllerImplBase.RemoteSessionTask {
    public final MediaControllerImplBase n;
    public final boolean o;

    public t1_2(MediaControllerImplBase mediaControllerImplBase, boolean z) {
        this.n = mediaControllerImplBase;
        this.o = z;
    }

    @Override
    public void invoke(Object obj) {
        MediaControllerImplBase.P0(this.n, this.o, (Player.Listener) obj);
    }

    @Override
    public void run(IMediaSession iMediaSession, int sequenceNumber) throws RemoteException {
        MediaControllerImplBase.z0(this.n, this.o, iMediaSession, sequenceNumber);
    }
}
