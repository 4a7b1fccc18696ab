/*
 * Two untyped values plus a kind, shared by five callback interfaces that each cast first and
 * second to their own types. The Consumer reports session extras to a controller listener, and the
 * session task defers to handleMediaItemsWhenReady. The remote task sends a video surface or
 * playlist metadata, the controller task reports a player swap, and the legacy task sets a rating.
 * Only the remote task reads kind.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.Surface;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Rating;
import androidx.media3.common.util.Consumer;

public final class x1_2 implements Consumer, MediaControllerImplBase.RemoteSessionTask, MediaSessionImpl.RemoteControllerTask, MediaSessionLegacyStub.SessionTask, MediaSessionStub.SessionTask {
    public final int kind;
    public final Object first;
    public final Object second;

    public x1_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object listener) {
        MediaControllerImplBase.notifyExtrasChanged((MediaControllerImplBase) this.first, (Bundle) this.second, (MediaController.Listener) listener);
    }

    @Override
    public final Object run(MediaSessionImpl sessionImpl, MediaSession.ControllerInfo controllerInfo, int callSequence) {
        // first must be a session task and second a per-item player task.
        return MediaSessionStub.handleMediaItemsWhenReady((MediaSessionStub.SessionTask) this.first, (MediaSessionStub.MediaItemPlayerTask) this.second, sessionImpl, controllerInfo, callSequence);
    }

    @Override
    public final void run(IMediaSession iMediaSession, int sequenceNumber) throws RemoteException {
        // Kind 1 sends the surface. Any other value sends playlist metadata, so second must be a
        // MediaMetadata unless kind is 1.
        switch (this.kind) {
            case 1:
                MediaControllerImplBase.sendSetVideoSurface((MediaControllerImplBase) this.first, (Surface) this.second, iMediaSession, sequenceNumber);
                return;
            default:
                MediaControllerImplBase.sendSetPlaylistMetadata((MediaControllerImplBase) this.first, (MediaMetadata) this.second, iMediaSession, sequenceNumber);
                return;
        }
    }

    /**
     * first and second must both be PlayerWrapper here; they are passed on in stored order.
     */
    @Override
    public final void run(MediaSession.ControllerCb cb, int seq) {
        MediaSessionImpl.sendPlayerChanged((PlayerWrapper) this.first, (PlayerWrapper) this.second, cb, seq);
    }

    @Override
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.handleSetRating((MediaSessionLegacyStub) this.first, (Rating) this.second, controllerInfo);
    }
}
