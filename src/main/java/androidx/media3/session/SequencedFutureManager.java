package androidx.media3.session;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.p_2;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Hands out sequence numbers and the futures that the answers with those numbers complete. */
final class SequencedFutureManager {
    private final Object lock = new Object();
    private final Map<Integer, Pending<?>> pending = new HashMap<>();
    private int nextSequenceNumber;
    private boolean released;

    int obtainNextSequenceNumber() {
        synchronized (lock) {
            return nextSequenceNumber++;
        }
    }

    <T> ListenableFuture<T> createSequencedFuture(int seq, T resultWhenClosed) {
        p_2<T> future = new p_2<>();
        synchronized (lock) {
            if (!released) {
                pending.put(seq, new Pending<>(future, resultWhenClosed));
                return future;
            }
        }
        future.set(resultWhenClosed);
        return future;
    }

    @SuppressWarnings("unchecked")
    <T> void setFutureResult(int seq, T result) {
        Pending<?> entry;
        synchronized (lock) {
            entry = pending.remove(seq);
        }
        if (entry != null) {
            ((p_2<T>) entry.future).set(result);
        }
    }

    void release() {
        List<Pending<?>> closed;
        synchronized (lock) {
            released = true;
            closed = new ArrayList<>(pending.values());
            pending.clear();
        }
        for (Pending<?> entry : closed) {
            entry.close();
        }
    }

    private record Pending<T>(p_2<T> future, T resultWhenClosed) {
        void close() {
            future.set(resultWhenClosed);
        }
    }
}
