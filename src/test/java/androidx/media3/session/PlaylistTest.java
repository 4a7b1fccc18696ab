package androidx.media3.session;

import static androidx.media3.session.TestUtil.get;
import static androidx.media3.session.TestUtil.idle;
import static androidx.media3.session.TestUtil.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.StubPlayer;
import androidx.media3.common.VideoSize;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlaylistTest {
    private final StubPlayer player = new StubPlayer();
    private final MediaController controller;

    public PlaylistTest() throws Exception {
        MediaSession session = new MediaSession.Builder(RuntimeEnvironment.getApplication(), player).build();
        controller = get(new MediaController.Builder(RuntimeEnvironment.getApplication(), session.getToken()).buildAsync());
    }

    private static List<String> ids(Player player) {
        List<String> ids = new ArrayList<>();
        player.getCurrentTimeline().getMediaItems().forEach(item -> ids.add(item.mediaId));
        return ids;
    }

    @Test
    public void setAddReplaceAndRemoveItemsAndRefuseItemsThatCannotPlay() {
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
        controller.addMediaItem(new MediaItem.Builder().setMediaId("no-uri").build());
        idle();
        assertEquals(List.of("d", "a", "b", "c"), ids(controller));

        controller.replaceMediaItem(1, item("e"));
        controller.removeMediaItem(0);
        controller.addMediaItems(3, List.of(item("f")));
        idle();
        assertEquals(List.of("e", "b", "c", "f"), ids(player));
        assertEquals(List.of("e", "b", "c", "f"), ids(controller));
        controller.setMediaItem(item("g"));
        idle();
        assertEquals(List.of("g"), ids(controller));
    }

    @Test
    public void playlistMetadataAndVideoSurfaceReachThePlayer() {
        List<MediaMetadata> heard = new ArrayList<>();
        controller.addListener(new Player.Listener() {
            @Override public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) { heard.add(mediaMetadata); }
        });
        MediaMetadata metadata = new MediaMetadata.Builder().setTitle("Road trip").build();
        Surface surface = new Surface(new SurfaceTexture(0));

        controller.setPlaylistMetadata(metadata);
        controller.setVideoSurface(surface);
        idle();
        assertEquals(List.of(metadata), heard);
        assertEquals(metadata, player.getPlaylistMetadata());
        assertSame(surface, player.getVideoSurface());
        assertEquals(new VideoSize(1280, 720), controller.getVideoSize());
        controller.clearVideoSurface();
        idle();
        assertNull(player.getVideoSurface());
        assertEquals(VideoSize.UNKNOWN, controller.getVideoSize());
    }
}
