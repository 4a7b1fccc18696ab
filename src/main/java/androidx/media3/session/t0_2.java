/*
 * Carries two objects and a variant number for listener notifications. As a consumer it ignores n
 * and reports the stored session commands to a MediaController.Listener. As a listener-set event
 * it reports a media item transition or a play-when-ready change from the stored player info and
 * integer.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class t0_2 implements ListenerSet.Event, Consumer {
    public final int n;
    public final Object o;
    public final Object p;

    public t0_2(int i, Object obj, Object obj2) {
        this.n = i;
        this.o = obj;
        this.p = obj2;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        MediaControllerImplBase.notifyAvailableSessionCommandsChanged((MediaControllerImplBase) this.o, (SessionCommands) this.p, (MediaController.Listener) obj);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // 0 selects the media item transition and any other n selects play-when-ready. Both cases
        // read o as PlayerInfo and p as an Integer.
        switch (this.n) {
            case 0:
                MediaControllerImplBase.notifyMediaItemTransition((PlayerInfo) this.o, (Integer) this.p, (Player.Listener) obj);
                return;
            default:
                MediaControllerImplBase.notifyPlayWhenReadyChanged((PlayerInfo) this.o, (Integer) this.p, (Player.Listener) obj);
                return;
        }
    }
}
