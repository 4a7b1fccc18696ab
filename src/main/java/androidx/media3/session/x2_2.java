/*
 * Listener event that notifies a Player.Listener from a legacy ControllerInfo about either a
 * media-metadata change or a playback-parameters change.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * Listener event over a legacy ControllerInfo.
 */
public final class x2_2 implements ListenerSet.Event {
    public final int kind;
    public final MediaControllerImplLegacy.ControllerInfo controllerInfo;

    public x2_2(MediaControllerImplLegacy.ControllerInfo controllerInfo, int i) {
        this.kind = i;
        this.controllerInfo = controllerInfo;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // Kind 0 selects the media-metadata notice; any other value, not only 1, selects the
        // playback-parameters notice.
        switch (this.kind) {
            case 0:
                MediaControllerImplLegacy.notifyMediaMetadataChanged(this.controllerInfo, (Player.Listener) listener);
                return;
            default:
                MediaControllerImplLegacy.notifyPlaybackParametersChanged(this.controllerInfo, (Player.Listener) listener);
                return;
        }
    }
}
