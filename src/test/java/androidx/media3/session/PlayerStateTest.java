package androidx.media3.session;

import static androidx.media3.session.TestUtil.get;
import static androidx.media3.session.TestUtil.idle;
import static androidx.media3.session.TestUtil.item;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.StubPlayer;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerStateTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void changesFromAnotherControllerOrThePlayerReachEveryController() throws Exception {
        StubPlayer player = new StubPlayer();
        player.setMediaItems(List.of(item("a"), item("b")));
        MediaSession session = new MediaSession.Builder(context, player).build();
        MediaController first = get(new MediaController.Builder(context, session.getToken()).buildAsync());
        MediaController second = get(new MediaController.Builder(context, session.getToken()).buildAsync());
        List<String> heard = new ArrayList<>();
        second.addListener(new Player.Listener() {
            @Override public void onRepeatModeChanged(int repeatMode) { heard.add("repeat " + repeatMode); }
            @Override public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) { heard.add("item " + mediaItem.mediaId + " " + reason); }
            @Override public void onTimelineChanged(Timeline timeline, int reason) { heard.add("timeline " + timeline.getWindowCount()); }
            @Override public void onPlaybackParametersChanged(PlaybackParameters parameters) { heard.add("speed " + parameters.speed); }
            @Override public void onPlaybackStateChanged(int state) { heard.add("state " + state); }
            @Override public void onPlayerError(PlaybackException error) { heard.add("error " + error.errorCode); }
        });

        first.setRepeatMode(Player.REPEAT_MODE_ONE);
        idle();
        player.seekToNext();
        player.setPlaybackParameters(new PlaybackParameters(1.5f));
        idle();
        player.prepare();
        player.setPlayerError(new PlaybackException("broken", null, PlaybackException.ERROR_CODE_REMOTE_ERROR));
        player.addMediaItems(2, List.of(item("c")));
        player.setTrackSelectionParameters(new TrackSelectionParameters("de"));
        idle();

        assertEquals(List.of("repeat 1", "item b 2", "speed 1.5", "timeline 3", "error 1001"), heard);
        assertEquals(Player.REPEAT_MODE_ONE, second.getRepeatMode());
        assertEquals(1, second.getCurrentMediaItemIndex());
        assertEquals(1.5f, second.getPlaybackParameters().speed, 0);
        assertEquals(PlaybackException.ERROR_CODE_REMOTE_ERROR, second.getPlayerError().errorCode);
        assertEquals(3, second.getCurrentTimeline().getWindowCount());
    }
}
