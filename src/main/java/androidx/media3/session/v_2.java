/*
 * Remote session task that sends one parameterless player command through the stored controller,
 * picked by kind: stop, seek to the previous item, or seek to next.
 */
package androidx.media3.session;

import android.os.RemoteException;

/**
 * Remote task with three branches.
 */
public final class v_2 implements MediaControllerImplBase.RemoteSessionTask {
    public final int kind;
    public final MediaControllerImplBase base;

    public v_2(MediaControllerImplBase mediaControllerImplBase, int i) {
        this.kind = i;
        this.base = mediaControllerImplBase;
    }

    @Override
    public final void run(IMediaSession iMediaSession, int sequenceNumber) throws RemoteException {
        // Only 0 and 1 are matched explicitly; every other value, negatives included, falls
        // through to sendSeekToNext.
        switch (this.kind) {
            case 0:
                MediaControllerImplBase.sendStop(this.base, iMediaSession, sequenceNumber);
                return;
            case 1:
                MediaControllerImplBase.sendSeekToPreviousMediaItem(this.base, iMediaSession, sequenceNumber);
                return;
            default:
                MediaControllerImplBase.sendSeekToNext(this.base, iMediaSession, sequenceNumber);
                return;
        }
    }
}
