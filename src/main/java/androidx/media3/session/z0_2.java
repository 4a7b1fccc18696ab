/*
 * Listener event that reports, from one PlayerInfo, either a video-size change or a device-volume
 * change to a Player.Listener.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * Listener event carrying one PlayerInfo.
 */
public final class z0_2 implements ListenerSet.Event {
    public final int kind;
    public final PlayerInfo playerInfo;

    public z0_2(PlayerInfo playerInfo, int i) {
        this.kind = i;
        this.playerInfo = playerInfo;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // Kind 0 reports video size; any other value reports device volume.
        switch (this.kind) {
            case 0:
                MediaControllerImplBase.notifyVideoSizeChanged(this.playerInfo, (Player.Listener) listener);
                return;
            default:
                MediaControllerImplBase.notifyDeviceVolumeChanged(this.playerInfo, (Player.Listener) listener);
                return;
        }
    }
}
