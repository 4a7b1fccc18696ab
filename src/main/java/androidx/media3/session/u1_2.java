/*
 * Holds one object and an integer that reach three paths unchanged. The listener event calls
 * notifyRepeatModeChanged, the remote send calls sendSetRepeatMode, and the player-side set calls
 * setRepeatModeOnPlayer.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class u1_2 implements ListenerSet.Event, MediaControllerImplBase.RemoteSessionTask, MediaSessionStub.ControllerPlayerTask {
    public final Object n;
    public final int o;

    public u1_2(Object obj, int i) {
        this.n = obj;
        this.o = i;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        MediaControllerImplBase.notifyRepeatModeChanged((MediaControllerImplBase) this.n, this.o, (Player.Listener) obj);
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i2) throws RemoteException {
        MediaControllerImplBase.sendSetRepeatMode((MediaControllerImplBase) this.n, this.o, iMediaSession, i2);
    }

    /**
     * This path casts n to MediaSessionStub, while the other two cast it to
     * MediaControllerImplBase, so a given instance serves either the controller paths or this one.
     */
    @Override
    public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo) {
        MediaSessionStub.setRepeatModeOnPlayer((MediaSessionStub) this.n, this.o, playerWrapper, controllerInfo);
    }
}
