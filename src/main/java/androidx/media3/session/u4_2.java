/*
 * Holds two objects whose types depend on the path used. The session task reads them as a String
 * and library params for a subscription on a library session. The controller-callback path reads
 * them as a session command and its bundle.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;

public final class u4_2 implements MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask {
    public final Object n;
    public final Object o;

    public u4_2(Object obj, Object obj2) {
        this.n = obj;
        this.o = obj2;
    }

    @Override
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i2) {
        return MediaSessionStub.onSubscribe((String) this.n, (MediaLibraryService.LibraryParams) this.o, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i2);
    }

    @Override
    public final void run(MediaSession.ControllerCb controllerCb, int i2) throws RemoteException {
        MediaSessionImpl.sendCustomCommand((SessionCommand) this.n, (Bundle) this.o, controllerCb, i2);
    }
}
