package androidx.media3.session;

/**
 * Session task that passes the stored queue index to handleSkipToQueueItem after the stub and the
 * controller.
 */
public final class y5_2 implements MediaSessionLegacyStub.SessionTask {
    public final int index;
    public final MediaSessionLegacyStub stub;

    public y5_2(MediaSessionLegacyStub mediaSessionLegacyStub, int i) {
        this.stub = mediaSessionLegacyStub;
        this.index = i;
    }

    @Override
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.handleSkipToQueueItem(this.stub, controllerInfo, this.index);
    }
}
