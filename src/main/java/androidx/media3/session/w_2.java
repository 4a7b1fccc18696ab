/*
 * Holds one untyped target and an int, and implements six callback interfaces, each of which casts
 * the target to the type it needs. The Consumer sets playlist metadata on a wrapper, the listener
 * event reports a play-when-ready change, and the remote task clears the video surface. The
 * controller task sends a player error or a video size, the legacy task skips to next, and the
 * item task replaces an item. The int is a selector only in the controller task; elsewhere it is
 * passed on or ignored.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

public final class w_2 implements ListenerSet.Event, MediaSessionStub.MediaItemPlayerTask, MediaControllerImplBase.RemoteSessionTask, MediaSessionImpl.RemoteControllerTask, MediaSessionLegacyStub.SessionTask, Consumer {
    public final int kind;
    public final Object target;

    public w_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object wrapper) {
        MediaSessionStub.setPlaylistMetadataOnPlayer((MediaMetadata) this.target, (PlayerWrapper) wrapper);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object listener) {
        // Here kind is not a selector; it is passed on as the reason.
        MediaControllerImplBase.notifyPlayWhenReadyChanged((MediaControllerImplBase) this.target, this.kind, (Player.Listener) listener);
    }

    @Override
    public void run(IMediaSession iMediaSession, int sequenceNumber) throws RemoteException {
        MediaControllerImplBase.SurfaceCallback.sendClearVideoSurface((MediaControllerImplBase.SurfaceCallback) this.target, iMediaSession, sequenceNumber);
    }

    @Override
    public void run(MediaSession.ControllerCb cb, int seq) {
        // Kind 1 treats the target as a PlaybackException; every other value, 0 included, treats
        // it as a VideoSize.
        switch (this.kind) {
            case 1:
                MediaSessionImpl.PlayerListener.sendPlayerError((PlaybackException) this.target, cb, seq);
                return;
            default:
                MediaSessionImpl.PlayerListener.sendVideoSizeChanged((VideoSize) this.target, cb, seq);
                return;
        }
    }

    @Override
    public void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.handleSkipToNext((MediaSessionLegacyStub) this.target, controllerInfo);
    }

    @Override
    public void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo, List mediaItems) {
        // kind goes on as the index, together with the item list.
        MediaSessionStub.replaceMediaItemOnPlayer((MediaSessionStub) this.target, this.kind, playerWrapper, controllerInfo, mediaItems);
    }
}
