// Stand-in for the common Consumer interface (not served by any registry): only the members this library calls.
package androidx.media3.common.util;

public interface Consumer<T> {
    void accept(T t);
}
