/*
 * The tests call idle after each batch of calls because the work those calls start runs on the
 * main looper, which Robolectric runs only when asked.
 */
package androidx.media3.session;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.media3.common.*;
import com.google.common.util.concurrent.ListenableFuture;

/** Shared steps of the tests: run posted work, read a finished future, make an item. */
final class TestUtil {
    private TestUtil() {}

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first so a connection future can complete; asserting isDone before get makes a stuck
     * future fail with a message instead of blocking.
     */
    static <T> T get(ListenableFuture<T> future) throws Exception {
        idle();
        assertTrue("future not done", future.isDone());
        return future.get();
    }

    static MediaItem item(String mediaId) {
        return new MediaItem.Builder().setMediaId(mediaId).setUri("asset:///" + mediaId + ".mp3")
                .setMediaMetadata(new MediaMetadata.Builder().setTitle("Title " + mediaId).setArtist("Artist").build()).build();
    }
}
