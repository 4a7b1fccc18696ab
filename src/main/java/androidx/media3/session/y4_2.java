package androidx.media3.session;

/**
 * Runnable. Kind 0 runs MediaSessionImpl.c for a ControllerInfo; any other value runs
 * MediaSessionStub.i0 with an IMediaController.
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
        switch (this.kind) {
            case 0:
                MediaSessionImpl.c((MediaSessionImpl) this.target, (MediaSession.ControllerInfo) this.argument);
                return;
            default:
                MediaSessionStub.i0((MediaSessionStub) this.target, (IMediaController) this.argument);
                return;
        }
    }
}
