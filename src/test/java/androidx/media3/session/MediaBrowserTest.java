/*
 * Runs a browser against a library session whose Library callback serves a fixed root and one list
 * of three songs. The test covers the root with its params echoed back, paging of children, item
 * lookup and its error, unsupported search, filtering of children-changed events by subscription,
 * a LibraryResult bundle round trip, and a browser connected to a plain session.
 */
package androidx.media3.session;

import static androidx.media3.session.TestUtil.*;
import static org.junit.Assert.*;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.media3.common.*;
import com.google.common.util.concurrent.*;
import java.util.*;
import org.junit.runner.RunWith;
import org.junit.Test;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MediaBrowserTest {
    /**
     * Shared by the Library callback and by LegacyTest's platform browser check, which expects the
     * ids s1 to s3.
     */
    static final List<MediaItem> SONGS = List.of(item("s1"), item("s2"), item("s3"));

    /** A library of one folder, "songs", that holds three songs. */
    static class Library implements MediaLibraryService.MediaLibrarySession.Callback {
        @Override
        public ListenableFuture<LibraryResult<MediaItem>> onGetLibraryRoot(MediaLibraryService.MediaLibrarySession session,
                MediaSession.ControllerInfo browser, @Nullable MediaLibraryService.LibraryParams params) {
            return Futures.immediateFuture(LibraryResult.ofItem(item("root"), params));
        }

        @Override
        public ListenableFuture<LibraryResult<List<MediaItem>>> onGetChildren(MediaLibraryService.MediaLibrarySession session,
                MediaSession.ControllerInfo browser, String parentId, int page, int pageSize, @Nullable MediaLibraryService.LibraryParams params) {
            // Pages ignore parentId and slice SONGS: page 1 of size 2 gives from 2 and to min(4,
            // 3) = 3, so [s3]; a page past the end clamps from to 3 and returns an empty list.
            int from = Math.min(page * pageSize, SONGS.size());
            return Futures.immediateFuture(LibraryResult.ofItemList(SONGS.subList(from, Math.min(from + pageSize, SONGS.size())), params));
        }

        @Override
        public ListenableFuture<LibraryResult<MediaItem>> onGetItem(MediaLibraryService.MediaLibrarySession session,
                MediaSession.ControllerInfo browser, String mediaId) {
            // Linear search by media id; an unknown id gives RESULT_ERROR_BAD_VALUE with no item.
            for (MediaItem song : SONGS) {
                if (song.mediaId.equals(mediaId)) {
                    return Futures.immediateFuture(LibraryResult.ofItem(song, null));
                }
            }
            return Futures.immediateFuture(LibraryResult.ofError(LibraryResult.RESULT_ERROR_BAD_VALUE));
        }
    }

    @Test
    public void browserGetsRootChildrenPagesItemsAndHearsChildrenChanged() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MediaLibraryService.MediaLibrarySession session =
                new MediaLibraryService.MediaLibrarySession.Builder(context, new StubPlayer(), new Library()).build();
        List<String> heard = new ArrayList<>();
        MediaBrowser browser = get(new MediaBrowser.Builder(context, session.getToken()).setListener(new MediaBrowser.Listener() {
            @Override
            public void onChildrenChanged(MediaBrowser b, String parentId, int itemCount, @Nullable MediaLibraryService.LibraryParams params) {
                heard.add(parentId + " " + itemCount + " " + (params != null && params.isRecent));
            }
        }).buildAsync());
        MediaLibraryService.LibraryParams recent = new MediaLibraryService.LibraryParams.Builder().setRecent(true).build();

        LibraryResult<MediaItem> root = get(browser.getLibraryRoot(recent));
        assertEquals("root", root.value.mediaId);
        assertEquals(true, root.params.isRecent);
        assertEquals(List.of(item("s3")), get(browser.getChildren("songs", 1, 2, null)).value);
        assertEquals("s2", get(browser.getItem("s2")).value.mediaId);
        assertEquals(LibraryResult.RESULT_ERROR_BAD_VALUE, get(browser.getItem("unknown")).resultCode);
        // Library overrides no search callback, and the expected default answer is NOT_SUPPORTED.
        assertEquals(LibraryResult.RESULT_ERROR_NOT_SUPPORTED, get(browser.getSearchResult("x", 0, 10, null)).resultCode);

        assertEquals(LibraryResult.RESULT_SUCCESS, get(browser.subscribe("songs", null)).resultCode);
        // Only the subscribed parent is delivered: "albums" was never subscribed, and the count 5
        // for "songs" comes after unsubscribe, so the list holds just "songs 4 true", with
        // isRecent carried from recent.
        session.notifyChildrenChanged("songs", 4, recent);
        session.notifyChildrenChanged("albums", 1, null);
        idle();
        get(browser.unsubscribe("songs"));
        session.notifyChildrenChanged("songs", 5, null);
        idle();
        assertEquals(List.of("songs 4 true"), heard);

        // The page 0 result passes through toBundle and CREATOR.fromBundle; both the list [s1, s2]
        // and the recent flag must survive.
        LibraryResult<?> copy = LibraryResult.CREATOR.fromBundle(get(browser.getChildren("songs", 0, 2, recent)).toBundle());
        assertEquals(List.of(item("s1"), item("s2")), copy.value);
        assertEquals(true, copy.params.isRecent);

        // This session is built without a library callback, so library calls from a browser are
        // denied with the session result code.
        MediaBrowser plain = get(new MediaBrowser.Builder(context, new MediaSession.Builder(context, new StubPlayer()).build().getToken()).buildAsync());
        assertEquals(SessionResult.RESULT_ERROR_PERMISSION_DENIED, get(plain.getLibraryRoot(null)).resultCode);
    }
}
