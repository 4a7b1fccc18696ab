/*
 * Hands out sequence numbers counting up from zero, and for each number keeps a future plus the
 * value to complete it with if the manager is released.
 */
package androidx.media3.session;

import com.google.common.util.concurrent.SettableFuture;
import java.util.*;

/** Sequence numbers and the futures their answers complete. */
final class SequencedFutureManager {
    private final Map<Integer, Object[]> pending = new HashMap<>();
    private int nextSequenceNumber;

    int obtainNextSequenceNumber() { return nextSequenceNumber++; }

    <T> SettableFuture<T> createSequencedFuture(int seq, T resultWhenClosed) {
        var f = SettableFuture.<T>create();
        pending.put(seq, new Object[] {f, resultWhenClosed});
        return f;
    }

    void setFutureResult(int seq, Object result) {
        Object[] e = pending.remove(seq);
        // Removing before completing means each number is answered at most once; an unknown or
        // already answered number is ignored.
        if (e != null) { ((SettableFuture<Object>) e[0]).set(result); }
    }

    /**
     * Iterates over a copy because setFutureResult removes entries from pending while the loop
     * runs.
     */
    void release() { new HashMap<>(pending).forEach((seq, e) -> setFutureResult(seq, e[1])); }
}
