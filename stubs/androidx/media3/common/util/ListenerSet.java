// Stand-in for the common ListenerSet class (not served by any registry): only the members this library calls.
package androidx.media3.common.util;

import android.os.Handler;
import android.os.Looper;
import androidx.media3.common.FlagSet;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerSet<T> {
    public interface Event<T> {
        void invoke(T listener);
    }

    public interface IterationFinishedEvent<T> {
        void invoke(T listener, FlagSet eventFlags);
    }

    private record Queued<T>(int flag, Event<T> event) {}

    private final Looper looper;
    private final Handler handler;
    private final IterationFinishedEvent<T> iterationFinishedEvent;
    private final CopyOnWriteArrayList<T> listeners = new CopyOnWriteArrayList<>();
    private final ConcurrentLinkedQueue<Queued<T>> queue = new ConcurrentLinkedQueue<>();
    private volatile boolean released;
    private boolean flushing;

    public ListenerSet(Looper looper) {
        this(looper, (listener, eventFlags) -> {});
    }

    public ListenerSet(Looper looper, IterationFinishedEvent<T> iterationFinishedEvent) {
        this.looper = looper;
        this.handler = new Handler(looper);
        this.iterationFinishedEvent = iterationFinishedEvent;
    }

    public void add(T listener) {
        if (!released) {
            listeners.addIfAbsent(listener);
        }
    }

    public void remove(T listener) {
        listeners.remove(listener);
    }

    public int size() {
        return listeners.size();
    }

    public void queueEvent(int eventFlag, Event<T> event) {
        if (!released) {
            queue.add(new Queued<>(eventFlag, event));
        }
    }

    public void flushEvents() {
        if (Looper.myLooper() != looper) {
            handler.post(this::flushEvents);
            return;
        }
        if (flushing) {
            return; // the outer flush delivers events queued while it runs
        }
        flushing = true;
        try {
            while (!released && !queue.isEmpty()) {
                Map<T, FlagSet.Builder> flags = new IdentityHashMap<>();
                for (Queued<T> q; !released && (q = queue.poll()) != null; ) {
                    for (T listener : listeners) { // a snapshot: listeners added now wait for the next event
                        if (released || !listeners.contains(listener)) {
                            continue;
                        }
                        q.event().invoke(listener);
                        if (q.flag() != -1) {
                            flags.computeIfAbsent(listener, l -> new FlagSet.Builder()).add(q.flag());
                        }
                    }
                }
                for (T listener : listeners) {
                    FlagSet.Builder got = flags.get(listener);
                    if (got != null && !released) {
                        iterationFinishedEvent.invoke(listener, got.build());
                    }
                }
            }
        } finally {
            flushing = false;
        }
    }

    public void sendEvent(int eventFlag, Event<T> event) {
        queueEvent(eventFlag, event);
        flushEvents();
    }

    public void release() {
        released = true;
        listeners.clear();
        queue.clear();
    }
}
