/*
 * Holds one untyped value used three ways. As a Consumer it sets a Surface on a player wrapper, as
 * a listener event it reports a legacy playlist-metadata change, and as a controller task it sends
 * changed playlist metadata. No selector is stored, so the caller must pass the type that the
 * chosen interface casts to.
 */
package androidx.media3.session;

import android.view.Surface;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class z2_2 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask, Consumer {
    public final Object value;

    public z2_2(Object value) {
        this.value = value;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object wrapper) {
        MediaSessionStub.setVideoSurfaceOnPlayer((Surface) this.value, (PlayerWrapper) wrapper);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        MediaControllerImplLegacy.notifyPlaylistMetadataChanged((MediaControllerImplLegacy.ControllerInfo) this.value, (Player.Listener) listener);
    }

    @Override
    public final void run(MediaSession.ControllerCb cb, int seq) {
        MediaSessionImpl.PlayerListener.sendPlaylistMetadataChanged((MediaMetadata) this.value, cb, seq);
    }
}
