/*
 * Holds two untyped values used in two roles. As a Consumer it reports a legacy controller's
 * extras to a MediaController.Listener. As a controller task it broadcasts a custom command, with
 * its Bundle, to one controller callback.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.media3.common.util.Consumer;

public final class y2_2 implements Consumer, MediaSessionImpl.RemoteControllerTask {
    public final Object controller;
    public final Object payload;

    public y2_2(Object controller, Object payload) {
        this.controller = controller;
        this.payload = payload;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object listener) {
        MediaControllerImplLegacy.notifyExtrasChanged((MediaControllerImplLegacy) this.controller, (MediaControllerImplLegacy.ControllerInfo) this.payload, (MediaController.Listener) listener);
    }

    /**
     * Here controller must hold a SessionCommand rather than a controller, and payload must hold
     * the Bundle sent with it.
     */
    @Override
    public final void run(MediaSession.ControllerCb controllerCb, int i) throws RemoteException {
        MediaSessionImpl.broadcastCustomCommand((SessionCommand) this.controller, (Bundle) this.payload, controllerCb, i);
    }
}
