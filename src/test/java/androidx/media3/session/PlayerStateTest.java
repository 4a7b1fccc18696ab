/*
 * Checks that one MediaSession keeps a MediaController and its StubPlayer in step. Calls made on
 * the controller must reach the player, and changes made on the player or by a second controller
 * must reach each controller's state and listeners. Each test makes its calls, runs the main
 * looper with idle, and only then asserts, because nothing crosses between controller and session
 * until that queued work runs. The player and session are built in field initializers and the
 * controller in the constructor, so every test starts connected with a fresh set of all three.
 */
package androidx.media3.session;

import static androidx.media3.session.TestUtil.*;
import static org.junit.Assert.*;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import androidx.media3.common.*;
import java.util.*;
import org.junit.runner.RunWith;
import org.junit.Test;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class PlayerStateTest {
    /**
     * Declared above session so it is already assigned when the session initializer below passes
     * it to the builder; Java runs field initializers in textual order.
     */
    private final StubPlayer player = new StubPlayer();
    private final MediaController controller;
    /**
     * Filled by the tests' listeners; JUnit makes a new instance for each test, so each test
     * starts with an empty list.
     */
    private final List<String> heard = new ArrayList<>();

    private final MediaSession session = new MediaSession.Builder(RuntimeEnvironment.getApplication(), player).build();

    public PlayerStateTest() throws Exception {
        // Field initializers run before this body, so the session and its token already exist; get
        // idles the main looper and fails if the connection future is still not done.
        controller = get(new MediaController.Builder(RuntimeEnvironment.getApplication(), session.getToken()).buildAsync());
    }

    /**
     * Lists the mediaId of each item in the timeline, in order, so the same check can be run
     * against the session's player and the controller's copy.
     */
    private static List<String> ids(Player player) {
        List<String> ids = new ArrayList<>();
        player.getCurrentTimeline().getMediaItems().forEach(item -> ids.add(item.mediaId));
        return ids;
    }

    @Test
    public void setAddReplaceAndRemoveItemsAndRefuseItemsThatCannotPlay() {
        // Starts at index 1 (item b) at 3000 ms; the asserts below read the player, showing that
        // the start index and position crossed to the session.
        controller.setMediaItems(List.of(item("a"), item("b")), 1, 3000);
        controller.prepare();
        controller.play();
        idle();
        assertEquals(List.of("a", "b"), ids(player));
        assertEquals(1, player.getCurrentMediaItemIndex());
        assertEquals(3000, player.getCurrentPosition());
        assertTrue(player.isPlaying());
        assertEquals("b", controller.getCurrentMediaItem().mediaId);

        controller.addMediaItem(item("c"));
        controller.addMediaItem(0, item("d"));
        // This item has no URI; the next assert expects it to be left out, so the list grows by
        // two items, not three.
        controller.addMediaItem(new MediaItem.Builder().setMediaId("no-uri").build());
        idle();
        assertEquals(List.of("d", "a", "b", "c"), ids(controller));

        // Trace from [d, a, b, c]: replacing index 2 gives [d, a, e, c], removing index 0 gives
        // [a, e, c], and inserting at 3 gives [a, e, c, f]; b was current, so e is expected to be
        // current afterwards.
        controller.replaceMediaItem(2, item("e"));
        controller.removeMediaItem(0);
        controller.addMediaItems(3, List.of(item("f")));
        idle();
        assertEquals(List.of("a", "e", "c", "f"), ids(player));
        assertEquals(List.of("a", "e", "c", "f"), ids(controller));
        assertEquals("e", controller.getCurrentMediaItem().mediaId);
        controller.setMediaItem(item("g"));
        idle();
        assertEquals(List.of("g"), ids(controller));
    }

    @Test
    public void playlistMetadataAndVideoSurfaceReachThePlayer() {
        controller.addListener(new Player.Listener() {
            @Override public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) { heard.add("" + mediaMetadata.title); }
        });
        MediaMetadata metadata = new MediaMetadata.Builder().setTitle("Road trip").build();
        // Any Surface will do; assertSame below requires the player to hold this exact instance.
        Surface surface = new Surface(new SurfaceTexture(0));

        controller.setPlaylistMetadata(metadata);
        controller.setVideoSurface(surface);
        idle();
        assertEquals(List.of("Road trip"), heard);
        assertEquals(metadata, player.getPlaylistMetadata());
        assertSame(surface, player.getVideoSurface());
        // The test expects a 1280 by 720 size while a surface is set and VideoSize.UNKNOWN once it
        // is cleared.
        assertEquals(new VideoSize(1280, 720), controller.getVideoSize());
        controller.clearVideoSurface();
        idle();
        assertNull(player.getVideoSurface());
        assertEquals(VideoSize.UNKNOWN, controller.getVideoSize());
    }

    @Test
    public void changesFromAnotherControllerOrThePlayerReachEveryController() throws Exception {
        // Set on the player and run before other connects, so other gets this playlist as its
        // starting state; the expected list holds only the later timeline change.
        player.setMediaItems(List.of(item("a"), item("b")));
        idle();
        MediaController other = get(new MediaController.Builder(RuntimeEnvironment.getApplication(), session.getToken()).buildAsync());
        other.addListener(new Player.Listener() {
            @Override public void onRepeatModeChanged(int repeatMode) { heard.add("repeat " + repeatMode); }
            @Override public void onMediaItemTransition(MediaItem mediaItem, int reason) { heard.add("item " + mediaItem.mediaId + " " + reason); }
            @Override public void onTimelineChanged(Timeline timeline, int reason) { heard.add("timeline " + timeline.getWindowCount()); }
            @Override public void onPlaybackParametersChanged(PlaybackParameters parameters) { heard.add("speed " + parameters.speed); }
            @Override public void onPlayerError(PlaybackException error) { heard.add("error " + error.errorCode); }
        });

        controller.setRepeatMode(Player.REPEAT_MODE_ONE);
        idle();
        // Expected to reach other as item b with reason 2, MEDIA_ITEM_TRANSITION_REASON_SEEK.
        player.seekToNext();
        player.setPlaybackParameters(new PlaybackParameters(1.5f));
        idle();
        player.prepare();
        // The error is set before the insertion, yet the expected list puts the timeline change
        // first. The track selection change has no listener method here and adds nothing to heard.
        player.setPlayerError(new PlaybackException("broken", null, PlaybackException.ERROR_CODE_REMOTE_ERROR));
        player.addMediaItems(0, List.of(item("c")));
        player.setTrackSelectionParameters(new TrackSelectionParameters("de"));
        idle();
        assertEquals(List.of("repeat 1", "item b 2", "speed 1.5", "timeline 3", "error 1001"), heard);
        // Inserting c at index 0 shifts the current item b from index 1 to 2.
        assertEquals(2, other.getCurrentMediaItemIndex());
        assertEquals(1.5f, other.getPlaybackParameters().speed, 0);
        assertEquals(3, other.getCurrentTimeline().getWindowCount());
        player.seekTo(3000);
        idle();
        assertEquals(3000, other.getCurrentPosition());
    }
}
