/*
 * Holds two untyped values whose meaning depends on which of three interfaces is used. As a
 * listener event they are a legacy ControllerInfo and a transition reason. As a remote task they
 * are a controller and an item to add. As a controller task they are a new PlayerInfo and its
 * bundling exclusions.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class w1_2 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event, MediaControllerStub.ControllerTask {
    public final Object first;
    public final Object second;

    public w1_2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // The cast to Integer accepts null, so a missing reason reaches the callee unchanged.
        MediaControllerImplLegacy.notifyMediaItemTransition((MediaControllerImplLegacy.ControllerInfo) this.first, (Integer) this.second, (Player.Listener) listener);
    }

    @Override
    public final void run(IMediaSession iMediaSession, int sequenceNumber) throws RemoteException {
        MediaControllerImplBase.sendAddMediaItem((MediaControllerImplBase) this.first, (MediaItem) this.second, iMediaSession, sequenceNumber);
    }

    @Override
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.handlePlayerInfoChanged((PlayerInfo) this.first, (PlayerInfo.BundlingExclusions) this.second, mediaControllerImplBase);
    }
}
