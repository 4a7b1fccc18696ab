package androidx.media3.session;

/**
 * Session task whose kind picks handlePlay (kind 0) or handlePause (any other value). Both
 * receive the stub and the calling controller.
 */
public final class v5_2 implements MediaSessionLegacyStub.SessionTask {
    public final int kind;
    public final MediaSessionLegacyStub stub;

    public v5_2(MediaSessionLegacyStub mediaSessionLegacyStub, int i) {
        this.kind = i;
        this.stub = mediaSessionLegacyStub;
    }

    @Override
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        switch (this.kind) {
            case 0:
                MediaSessionLegacyStub.handlePlay(this.stub, controllerInfo);
                return;
            default:
                MediaSessionLegacyStub.handlePause(this.stub, controllerInfo);
                return;
        }
    }
}
