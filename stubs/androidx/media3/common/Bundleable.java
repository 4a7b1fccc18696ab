// Stand-in for the common Bundleable interface (not served by any registry): only the members this library calls.
package androidx.media3.common;

import android.os.Bundle;

public interface Bundleable {
    Bundle toBundle();

    interface Creator<T extends Bundleable> {
        T fromBundle(Bundle bundle);
    }
}
