/*
 * Stores one object and a variant number and serves four interfaces, casting the object to
 * whatever the called path needs. The iteration-finished event passes it to the legacy
 * controller's notifyEvents with the listener and flags. The session-task path picks add-items or
 * library-root by n, and the controller-callback path picks playback or track-selection
 * parameters. The remote session task always sends a prepare.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.FlagSet;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

public final class s1_2 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.IterationFinishedEvent, MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask {
    public final int n;
    public final Object o;

    public s1_2(Object obj, int i) {
        this.n = i;
        this.o = obj;
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, FlagSet flagSet) {
        MediaControllerImplLegacy.notifyEvents((MediaControllerImplLegacy) this.o, (Player.Listener) obj, flagSet);
    }

    @Override
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i2) {
        // Only 4 selects onAddMediaItems. Any other n, including 2, casts o to LibraryParams and
        // needs a library session implementation.
        switch (this.n) {
            case 4:
                return MediaSessionStub.onAddMediaItems((List) this.o, mediaSessionImpl, controllerInfo, i2);
            default:
                return MediaSessionStub.onGetLibraryRoot((MediaLibraryService.LibraryParams) this.o, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i2);
        }
    }

    @Override
    public final void run(IMediaSession iMediaSession, int i2) throws RemoteException {
        // Ignores n; o must be the MediaControllerImplBase.
        MediaControllerImplBase.sendPrepare((MediaControllerImplBase) this.o, iMediaSession, i2);
    }

    @Override
    public final void run(MediaSession.ControllerCb controllerCb, int i2) {
        // Only 2 sends playback parameters. Any other n, including 4, treats o as
        // TrackSelectionParameters.
        switch (this.n) {
            case 2:
                MediaSessionImpl.PlayerListener.sendPlaybackParametersChanged((PlaybackParameters) this.o, controllerCb, i2);
                return;
            default:
                MediaSessionImpl.PlayerListener.sendTrackSelectionParametersChanged((TrackSelectionParameters) this.o, controllerCb, i2);
                return;
        }
    }
}
