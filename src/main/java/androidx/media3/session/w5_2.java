/*
 * Runnable that pairs a legacy session stub with a player wrapper. Depending on kind, it either
 * refreshes the platform session from the wrapper or starts playback on it.
 */
package androidx.media3.session;

/**
 * Runnable pairing a legacy stub with a PlayerWrapper.
 */
public final class w5_2 implements Runnable {
    public final int kind;
    public final MediaSessionLegacyStub stub;
    public final PlayerWrapper wrapper;

    public w5_2(MediaSessionLegacyStub mediaSessionLegacyStub, PlayerWrapper playerWrapper, int i) {
        this.kind = i;
        this.stub = mediaSessionLegacyStub;
        this.wrapper = playerWrapper;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 refreshes the platform session; any other value plays.
        switch (this.kind) {
            case 0:
                MediaSessionLegacyStub.updatePlatformSession(this.stub, this.wrapper);
                return;
            default:
                MediaSessionLegacyStub.playPlayer(this.stub, this.wrapper);
                return;
        }
    }
}
