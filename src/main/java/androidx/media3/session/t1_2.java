/*
 * Holds a controller and a shuffle flag for two paths. As a listener-set event it notifies each
 * Player.Listener through notifyShuffleModeEnabledChanged. As a remote session task it sends the
 * flag with the binder and sequence number through sendSetShuffleModeEnabled.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * The boolean is fixed at construction and reaches both paths unchanged.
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
        MediaControllerImplBase.notifyShuffleModeEnabledChanged(this.n, this.o, (Player.Listener) obj);
    }

    @Override
    public void run(IMediaSession iMediaSession, int sequenceNumber) throws RemoteException {
        MediaControllerImplBase.sendSetShuffleModeEnabled(this.n, this.o, iMediaSession, sequenceNumber);
    }
}
