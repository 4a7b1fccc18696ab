/*
 * Stores one untyped payload and an int, and implements five callback interfaces that each cast
 * the payload to their own type. The listener event reports a legacy timeline or
 * available-commands change, and the session task sets media items or gets one library item. The
 * remote task seeks to the default position, the controller task handles a connection, and the
 * controller-callback task reports session extras. Kind picks a branch only in the listener event
 * and the session task.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

public final class z1_2 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event, MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask {
    public final int kind;
    public final Object payload;

    public z1_2(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // Kind 1 needs a ControllerInfo payload; any other kind needs the legacy controller
        // itself.
        switch (this.kind) {
            case 1:
                MediaControllerImplLegacy.notifyTimelineChanged((MediaControllerImplLegacy.ControllerInfo) this.payload, (Player.Listener) listener);
                return;
            default:
                MediaControllerImplLegacy.notifyAvailableCommandsChanged((MediaControllerImplLegacy) this.payload, (Player.Listener) listener);
                return;
        }
    }

    @Override
    public final Object run(MediaSessionImpl sessionImpl, MediaSession.ControllerInfo controllerInfo, int callSequence) {
        // Kind 5 needs a List of items; any other kind needs a String id and a library session.
        switch (this.kind) {
            case 5:
                return MediaSessionStub.onSetMediaItems((List) this.payload, sessionImpl, controllerInfo, callSequence);
            default:
                return MediaSessionStub.onGetItem((String) this.payload, (MediaLibrarySessionImpl) sessionImpl, controllerInfo, callSequence);
        }
    }

    @Override
    public final void run(IMediaSession iMediaSession, int sequenceNumber) throws RemoteException {
        MediaControllerImplBase.sendSeekToDefaultPosition((MediaControllerImplBase) this.payload, iMediaSession, sequenceNumber);
    }

    @Override
    public final void run(MediaControllerImplBase controller) {
        MediaControllerStub.handleConnected((ConnectionState) this.payload, controller);
    }

    @Override
    public final void run(MediaSession.ControllerCb cb, int seq) throws RemoteException {
        MediaSessionImpl.sendSessionExtrasChanged((Bundle) this.payload, cb, seq);
    }
}
