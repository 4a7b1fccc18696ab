/*
 * Serves both as a creator that rebuilds a LibraryResult from a Bundle and as a consumer that
 * skips a PlayerWrapper to the next item.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.util.Consumer;

public final class v6_2 implements Consumer, Bundleable.Creator {
    @Override // androidx.media3.common.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        return LibraryResult.fromBundle(bundle);
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object player) {
        ((PlayerWrapper) player).seekToNext();
    }
}
