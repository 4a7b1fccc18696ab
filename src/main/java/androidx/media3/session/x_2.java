/*
 * Stores one untyped target and an int that every method passes on as data, never as a selector.
 * As a Consumer it completes a settable future for a controller. As a remote task it seeks the
 * controller to the item at that index. As a controller task it reports a transition to the target
 * item with that int.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Consumer;

import com.google.common.util.concurrent.SettableFuture;

public final class x_2 implements MediaControllerImplBase.RemoteSessionTask, MediaSessionImpl.RemoteControllerTask, Consumer {
    public final int kind;
    public final Object target;

    public x_2(Object target, int i) {
        this.target = target;
        this.kind = i;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object future) {
        MediaSessionStub.sendFutureResult((MediaSession.ControllerInfo) this.target, this.kind, (SettableFuture) future);
    }

    @Override
    public final void run(IMediaSession iMediaSession, int sequenceNumber) throws RemoteException {
        MediaControllerImplBase.sendSeekToMediaItem((MediaControllerImplBase) this.target, this.kind, iMediaSession, sequenceNumber);
    }

    @Override
    public final void run(MediaSession.ControllerCb cb, int seq) {
        MediaSessionImpl.PlayerListener.sendMediaItemTransition((MediaItem) this.target, this.kind, cb, seq);
    }
}
