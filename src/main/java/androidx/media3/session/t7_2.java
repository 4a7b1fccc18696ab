/*
 * Defers one release of the stored object, which must be a SequencedFutureManager or the cast
 * fails when run.
 */
package androidx.media3.session;

public final class t7_2 implements Runnable {
    public final Object n;

    public t7_2(Object obj) {
        this.n = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ((SequencedFutureManager) this.n).release();
    }
}
