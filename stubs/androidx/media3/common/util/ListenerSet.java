// Stand-in for the common ListenerSet class (not served by any registry): only the members this library calls.
package androidx.media3.common.util;

import android.os.Looper;
import androidx.media3.common.FlagSet;
import java.util.*;

/**
 * Queues events and delivers them at once on the calling thread, ignoring the looper that media3's
 * ListenerSet delivers on; each listener given a flagged event then gets one
 * iterationFinishedEvent with its collected flags.
 */
public final class ListenerSet<T> {
    public interface Event<T> {
        void invoke(T listener);
    }

    public interface IterationFinishedEvent<T> {
        void invoke(T listener, FlagSet eventFlags);
    }

    private record Queued<T>(int flag, Event<T> event) {}

    private final IterationFinishedEvent<T> iterationFinishedEvent;
    private final List<T> listeners = new ArrayList<>();
    private final ArrayDeque<Queued<T>> queue = new ArrayDeque<>();
    private boolean released;
    private boolean flushing;

    public ListenerSet(Looper looper) {
        this(looper, (listener, eventFlags) -> {});
    }

    public ListenerSet(Looper looper, IterationFinishedEvent<T> iterationFinishedEvent) {
        this.iterationFinishedEvent = iterationFinishedEvent;
    }

    public void add(T listener) {
        if (!released && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void remove(T listener) {
        listeners.remove(listener);
    }

    public void queueEvent(int eventFlag, Event<T> event) {
        if (!released) {
            queue.add(new Queued<>(eventFlag, event));
        }
    }

    /** Delivers the queued events to each listener in order; a flush started by a listener leaves them to this one. */
    public void flushEvents() {
        if (flushing) {
            return;
        }
        flushing = true;
        Map<T, FlagSet.Builder> flags = new IdentityHashMap<>();
        for (Queued<T> queued; (queued = queue.poll()) != null; ) {
            for (T listener : new ArrayList<>(listeners)) {
                queued.event().invoke(listener);
                if (queued.flag() != -1) {
                    flags.computeIfAbsent(listener, l -> new FlagSet.Builder()).add(queued.flag());
                }
            }
        }
        flags.forEach((listener, builder) -> iterationFinishedEvent.invoke(listener, builder.build()));
        flushing = false;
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
