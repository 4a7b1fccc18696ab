// Stand-in for a Guava-internal settable future (not served by any registry): a future completed by hand.
package com.google.common.util.concurrent;

public final class p_2<V> extends AbstractFuture<V> {
    @Override
    public boolean set(V value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
