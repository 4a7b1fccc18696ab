package androidx.media3.session;

public final class s2_2 implements Runnable {
    public final int n;
    public final Object o;

    public s2_2(Object obj, int i) {
        this.n = i;
        this.o = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // 0 releases o as a MediaController. Any other n passes o to MediaSessionService.removeReleasedSessions, so the
        // type of o must match n.
        switch (this.n) {
            case 0:
                ((MediaController) this.o).release();
                return;
            default:
                MediaSessionService.removeReleasedSessions((MediaSessionService) this.o);
                return;
        }
    }
}
