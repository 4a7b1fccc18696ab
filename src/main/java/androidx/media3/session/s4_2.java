/*
 * Runs one of three single-object actions chosen by n: releasing a session on its handler,
 * dispatching a player info update, or connecting a legacy controller to the platform session.
 */
package androidx.media3.session;

public final class s4_2 implements Runnable {
    public final int n;
    public final Object o;

    public s4_2(Object obj, int i) {
        this.n = i;
        this.o = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.n) {
            case 0:
                MediaSessionImpl.releaseOnHandler((MediaSessionImpl) this.o);
                return;
            case 1:
                MediaSessionImpl.dispatchPlayerInfoUpdate((MediaSessionImpl) this.o);
                return;
            // Any n other than 0 or 1 casts o to the legacy controller.
            default:
                MediaControllerImplLegacy.connectToPlatformSession((MediaControllerImplLegacy) this.o);
                return;
        }
    }
}
