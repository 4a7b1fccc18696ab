/*
 * Packs a target, an index and a payload so one object can be queued either as a remote session
 * task or as a controller task. The remote run adds media items to the target controller at the
 * index. The controller run reports changed children to a browser, reading the target as a String
 * and the payload as a Bundle.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.media3.common.MediaItem;

import java.util.List;

public final class u_2 implements MediaControllerImplBase.RemoteSessionTask, MediaControllerStub.ControllerTask {
    public final int kind;
    public final Object target;
    public final int index;
    public final Object payload;

    public u_2(Object target, int index, Object payload, int i) {
        this.kind = i;
        this.target = target;
        this.index = index;
        this.payload = payload;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int sequenceNumber) throws RemoteException {
        // Kind 0 treats the payload as a List of items. Every other kind casts it to a single
        // MediaItem, so a payload of the wrong type fails with ClassCastException.
        switch (this.kind) {
            case 0:
                MediaControllerImplBase.sendAddMediaItemsWithIndex((MediaControllerImplBase) this.target, this.index, (List) this.payload, iMediaSession, sequenceNumber);
                return;
            default:
                MediaControllerImplBase.sendAddMediaItemWithIndex((MediaControllerImplBase) this.target, this.index, (MediaItem) this.payload, iMediaSession, sequenceNumber);
                return;
        }
    }

    @Override
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        String str = (String) this.target;
        Bundle bundle = (Bundle) this.payload;
        MediaControllerStub.handleChildrenChanged(str, this.index, bundle, (MediaBrowserImplBase) mediaControllerImplBase);
    }
}
