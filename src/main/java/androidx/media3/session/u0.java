/*
 * Notifies each Player.Listener of a repeat-mode or shuffle-mode change read from the stored
 * player info.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class u0 implements ListenerSet.Event {
    public final int n;
    public final PlayerInfo o;

    public u0(PlayerInfo playerInfo, int i) {
        this.n = i;
        this.o = playerInfo;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // 0 picks repeat mode; any other value picks shuffle.
        switch (this.n) {
            case 0:
                MediaControllerImplBase.notifyRepeatModeChanged(this.o, (Player.Listener) obj);
                return;
            default:
                MediaControllerImplBase.notifyShuffleModeEnabledChanged(this.o, (Player.Listener) obj);
                return;
        }
    }
}
