// Stand-in for the common Util class (not served by any registry): only the members this library calls.
package androidx.media3.common.util;

import com.google.common.util.concurrent.*;

public final class Util {
    public static <I, O> ListenableFuture<O> transformFutureAsync(
            ListenableFuture<I> input, AsyncFunction<I, O> function) {
        return Futures.transformAsync(input, function, MoreExecutors.directExecutor());
    }
}
