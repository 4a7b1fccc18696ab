package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.util.Consumer;

/**
 * One instance serves two unrelated roles. As a Consumer it moves a PlayerWrapper to the previous
 * item; as a creator it hands the bundle to SessionToken.fromBundle.
 */
public final class q6_2 implements Consumer, Bundleable.Creator {
    public q6_2() {
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        ((PlayerWrapper) obj).seekToPreviousMediaItem();
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        return SessionToken.fromBundle(bundle);
    }
}
