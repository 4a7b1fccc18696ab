package androidx.media3.session;

public final class u2_2 implements Runnable {
    public final int n;
    public final Object o;

    public u2_2(Object obj, int i) {
        this.n = i;
        this.o = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Cases 0 and 1 both release the controller. Any other n treats o as a
        // MediaControllerImplBase and calls releaseController.
        switch (this.n) {
            case 0:
                ((MediaController) this.o).release();
                return;
            case 1:
                ((MediaController) this.o).release();
                return;
            default:
                MediaControllerImplBase.releaseController((MediaControllerImplBase) this.o);
                return;
        }
    }
}
