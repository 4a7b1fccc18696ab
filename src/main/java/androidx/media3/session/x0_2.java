/*
 * Wraps one controller so it can be queued either as a listener event reporting a device-volume
 * change or as a remote task sending an increase-device-volume command.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * Wraps one controller for two roles.
 */
public final class x0_2 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event {
    public final MediaControllerImplBase base;

    public x0_2(MediaControllerImplBase mediaControllerImplBase) {
        this.base = mediaControllerImplBase;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        MediaControllerImplBase.notifyDeviceVolumeChanged(this.base, (Player.Listener) listener);
    }

    /**
     * The stored controller is passed along with the binder and sequence number that the task
     * runner supplies.
     */
    @Override
    public final void run(IMediaSession iMediaSession, int sequenceNumber) throws RemoteException {
        MediaControllerImplBase.sendIncreaseDeviceVolume(this.base, iMediaSession, sequenceNumber);
    }
}
