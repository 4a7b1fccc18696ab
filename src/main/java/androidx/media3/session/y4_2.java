/*
 * Runnable that, depending on kind, either runs post-connect work for a controller on the
 * session's handler or removes a controller from a session stub.
 */
package androidx.media3.session;

/**
 * Runnable: kind 0 takes a ControllerInfo, any other value an IMediaController.
 */
public final class y4_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public y4_2(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 runs the post-connect step; every other value removes the controller.
        switch (this.kind) {
            case 0:
                MediaSessionImpl.onPostConnectOnHandler((MediaSessionImpl) this.target, (MediaSession.ControllerInfo) this.argument);
                return;
            default:
                MediaSessionStub.removeController((MediaSessionStub) this.target, (IMediaController) this.argument);
                return;
        }
    }
}
