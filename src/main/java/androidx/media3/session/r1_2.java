/*
 * Bundles a controller implementation, a payload object and a variant number for two uses. As a
 * consumer it reports the stored controller info to a MediaController.Listener through the legacy
 * implementation. As a remote session task it sends either a media item list or a single item to
 * the session, chosen by the variant.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Consumer;

import java.util.List;

public final class r1_2 implements MediaControllerImplBase.RemoteSessionTask, Consumer {
    public final int n;
    public final MediaController.MediaControllerImpl o;
    public final Object p;

    public r1_2(MediaController.MediaControllerImpl mediaControllerImpl, Object obj, int i) {
        this.n = i;
        this.o = mediaControllerImpl;
        this.p = obj;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        // Ignores n. Whenever accept is used, o must be a MediaControllerImplLegacy and p its
        // ControllerInfo.
        MediaControllerImplLegacy.notifyAvailableSessionCommandsChanged((MediaControllerImplLegacy) this.o, (MediaControllerImplLegacy.ControllerInfo) this.p, (MediaController.Listener) obj);
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i2) throws RemoteException {
        // 0 casts p to List and sends it as items. Every other n treats p as one MediaItem, so p's
        // type must match n.
        switch (this.n) {
            case 0:
                MediaControllerImplBase.sendSetMediaItems((MediaControllerImplBase) this.o, (List) this.p, iMediaSession, i2);
                return;
            default:
                MediaControllerImplBase.sendSetMediaItem((MediaControllerImplBase) this.o, (MediaItem) this.p, iMediaSession, i2);
                return;
        }
    }
}
