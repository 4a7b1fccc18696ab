package androidx.media3.session;

import com.google.common.util.concurrent.p_2;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Sequence numbers and the sequencedFutureManager their answers complete (app thread only). */
final class SequencedFutureManager {
    private final Map<Integer, Object[]> pending = new HashMap<>();
    private int nextSequenceNumber;

    int obtainNextSequenceNumber() { return nextSequenceNumber++; }

    <T> p_2<T> createSequencedFuture(int seq, T resultWhenClosed) {
        p_2<T> f = new p_2<>();
        pending.put(seq, new Object[] {f, resultWhenClosed});
        return f;
    }

    void setFutureResult(int seq, Object result) {
        Object[] e = pending.remove(seq);
        if (e != null) {
            ((p_2<Object>) e[0]).set(result);
        }
    }

    void release() { new ArrayList<>(pending.keySet()).forEach(seq -> setFutureResult(seq, pending.get(seq)[1])); }
}
