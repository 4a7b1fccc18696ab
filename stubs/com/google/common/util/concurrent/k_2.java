// Stand-in for a Guava-internal holder of immediate futures (not served by any registry): a future failed at once.
package com.google.common.util.concurrent;

public final class k_2 {
    private k_2() {}

    public static final class a_2<V> extends AbstractFuture<V> {
        public a_2(Throwable t) {
            setException(t);
        }
    }
}
