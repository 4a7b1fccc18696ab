/*
 * Stores an integer and an object and serves four task interfaces, each casting the object to the
 * type its path expects. The paths take a timeline list on the controller stub, a controller for
 * listener events, a player wrapper for controller callbacks, and a session stub for adding items.
 * n never selects a branch; every path passes it on as an argument.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

public final class t_2 implements ListenerSet.Event, MediaSessionStub.MediaItemPlayerTask, MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask {
    public final int n;
    public final Object o;

    /**
     * The two constructors differ only in argument order and set the same fields, so either order
     * yields the same task.
     */
    public t_2(int i, Object obj) {
        this.n = i;
        this.o = obj;
    }

    public t_2(Object obj, int i) {
        this.o = obj;
        this.n = i;
    }

    @Override
    public void run(MediaControllerImplBase mediaControllerImplBase) {
        List list = (List) this.o;
        MediaControllerStub.handleTimelineChanged(this.n, list, mediaControllerImplBase);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        MediaControllerImplBase.notifyTimelineChanged((MediaControllerImplBase) this.o, this.n, (Player.Listener) obj);
    }

    @Override
    public void run(MediaSession.ControllerCb controllerCb, int i2) {
        PlayerWrapper playerWrapper = (PlayerWrapper) this.o;
        MediaSessionImpl.PlayerListener.sendTimelineChanged(this.n, playerWrapper, controllerCb, i2);
    }

    @Override
    public void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo, List list) {
        MediaSessionStub.addMediaItemsOnPlayer((MediaSessionStub) this.o, this.n, playerWrapper, controllerInfo, list);
    }
}
