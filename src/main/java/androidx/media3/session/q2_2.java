/*
 * Passes one controller and one integer down two paths. As a listener-set event it hands each
 * Player.Listener to notifyDeviceVolumeChanged. As a remote session task it passes the session
 * binder and sequence number to sendSetDeviceVolume. Both paths read the same stored value.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class q2_2 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event {
    public final MediaControllerImplBase n;
    public final int o;

    public q2_2(MediaControllerImplBase mediaControllerImplBase, int i) {
        this.n = mediaControllerImplBase;
        this.o = i;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object object) {
        MediaControllerImplBase.notifyDeviceVolumeChanged(this.n, this.o, (Player.Listener) object);
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        MediaControllerImplBase.sendSetDeviceVolume(this.n, this.o, iMediaSession, i);
    }
}
