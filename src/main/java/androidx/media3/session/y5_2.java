package androidx.media3.session;

/**
 * Session task that passes the stored int to MediaSessionLegacyStub.d after the stub and the
 * controller.
 */
public final class y5_2 implements MediaSessionLegacyStub.SessionTask {
    public final int flags;
    public final MediaSessionLegacyStub stub;

    public y5_2(MediaSessionLegacyStub mediaSessionLegacyStub, int i) {
        this.stub = mediaSessionLegacyStub;
        this.flags = i;
    }

    @Override
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.d(this.stub, controllerInfo, this.flags);
    }
}
