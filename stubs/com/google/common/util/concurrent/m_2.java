// Stand-in for a Guava-internal settable future (not served by any registry): a future completed from another future.
package com.google.common.util.concurrent;

public final class m_2<V> extends AbstractFuture<V> {
    @Override
    public boolean setFuture(ListenableFuture<? extends V> future) {
        return super.setFuture(future);
    }
}
