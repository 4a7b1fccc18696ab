/*
 * Defers one queue-add step of a legacy controller. It captures the controller, a shared counter,
 * the pending list, a results list and a position, and on run passes all five unchanged to
 * addQueueItemsWhenReady.
 */
package androidx.media3.session;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runnable that forwards its five captured values to MediaControllerImplLegacy.addQueueItemsWhenReady.
 */
public final class v2_2 implements Runnable {
    public final MediaControllerImplLegacy controller;
    public final AtomicInteger counter;
    public final List futures;
    public final int position;
    public final List results;

    /**
     * The argument order differs from the field order: results is the fourth argument and position
     * the fifth, the same order run passes them on.
     */
    public v2_2(MediaControllerImplLegacy mediaControllerImplLegacy, AtomicInteger atomicInteger, List list, ArrayList arrayList, int i) {
        this.controller = mediaControllerImplLegacy;
        this.counter = atomicInteger;
        this.futures = list;
        this.results = arrayList;
        this.position = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MediaControllerImplLegacy.addQueueItemsWhenReady(this.controller, this.counter, this.futures, this.results, this.position);
    }
}
