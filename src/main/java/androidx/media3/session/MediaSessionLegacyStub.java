/*
 * Bridges the session to the platform media session in both directions. Calls from platform
 * controllers arrive as callbacks on the application handler and pass through dispatch. Dispatch
 * connects an unknown caller once through the session's connect callback, checks its commands, and
 * then runs a task against the session or its player. In the other direction, onPlayerInfoChanged
 * rewrites the platform queue, playback state and metadata from a PlayerInfo snapshot. The
 * controllers map, keyed by the platform's caller identity, is shared by dispatch,
 * getConnectedControllers and release.
 */
package androidx.media3.session;

import android.media.MediaDescription;
import android.media.MediaMetadata;
import android.media.session.MediaSession.QueueItem;
import android.media.session.MediaSessionManager.RemoteUserInfo;
import android.media.session.PlaybackState;
import android.os.*;
import androidx.media3.common.*;
import androidx.media3.session.MediaSession.ControllerInfo;
import com.google.common.util.concurrent.Futures;
import java.util.*;

/** The session's platform session: mirrors the player, runs platform controllers' calls. */
final class MediaSessionLegacyStub extends android.media.session.MediaSession.Callback implements MediaSession.ControllerCb {
    /**
     * Custom command that a platform controller sends to insert one item; its args hold the item's
     * bundle plus the target position under ARGUMENT_INDEX.
     */
    static final String COMMAND_ADD_QUEUE_ITEM_AT = "androidx.media3.session.command.ADD_QUEUE_ITEM_AT";
    static final String ARGUMENT_INDEX = "index";
    /**
     * Pairs of a player command and the platform action bits it stands for, read both ways:
     * toCommands maps actions to commands and onPlayerInfoChanged maps commands to actions.
     */
    private static final long[][] COMMAND_ACTIONS = {
            {Player.COMMAND_PLAY_PAUSE, PlaybackState.ACTION_PLAY | PlaybackState.ACTION_PAUSE | PlaybackState.ACTION_PLAY_PAUSE},
            {Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM, PlaybackState.ACTION_SEEK_TO}, {Player.COMMAND_SEEK_TO_NEXT, PlaybackState.ACTION_SKIP_TO_NEXT},
            {Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM, PlaybackState.ACTION_SKIP_TO_PREVIOUS}, {Player.COMMAND_SEEK_TO_MEDIA_ITEM, PlaybackState.ACTION_SKIP_TO_QUEUE_ITEM}};

    /**
     * Indexed by the player's playback state, so slot 0 is filler; with the Player states idle 1,
     * buffering 2, ready 3 and ended 4, a ready player maps to STATE_PAUSED.
     */
    private static final int[] STATES = {0, PlaybackState.STATE_NONE, PlaybackState.STATE_BUFFERING, PlaybackState.STATE_PAUSED, PlaybackState.STATE_STOPPED};

    interface SessionTask { void run(ControllerInfo c); }

    private final MediaSessionImpl impl;
    final android.media.session.MediaSession platformSession;
    /**
     * Remembers each accepted platform caller so the connect callback runs once per caller;
     * rejected callers are never stored and are asked again on their next call.
     */
    private final Map<RemoteUserInfo, ControllerInfo> controllers = new HashMap<>();

    MediaSessionLegacyStub(MediaSessionImpl impl) {
        this.impl = impl;
        platformSession = new android.media.session.MediaSession(impl.getContext(), "session:" + impl.getId());
        // Callbacks from platform controllers run on the application handler's thread.
        platformSession.setCallback(this, impl.getApplicationHandler());
        platformSession.setActive(true);
    }

    android.media.session.MediaSession.Token getSessionToken() { return platformSession.getSessionToken(); }
    MediaSession.ControllerCb getControllerLegacyCbForBroadcast() { return this; }
    /**
     * Returns a copy, so later connections don't change a list already handed out.
     */
    List<ControllerInfo> getConnectedControllers() { return List.copyOf(controllers.values()); }
    void release() { controllers.clear(); platformSession.release(); }
    private PlayerWrapper player() { return impl.getPlayerWrapper(); }
    /**
     * Only the media id and title reach the platform description.
     */
    static MediaDescription description(MediaItem m) { return new MediaDescription.Builder().setMediaId(m.mediaId).setTitle(m.mediaMetadata.title).build(); }

    /**
     * An action counts if it has any bit of a row's mask: ACTION_PLAY alone yields
     * COMMAND_PLAY_PAUSE, and ACTION_SEEK_TO | ACTION_SKIP_TO_NEXT yields the seek-in-item and
     * seek-to-next commands.
     */
    static Player.Commands toCommands(long actions) {
        var b = new Player.Commands.Builder();
        for (long[] m : COMMAND_ACTIONS) { if ((actions & m[1]) != 0) { b.add((int) m[0]); } }
        return b.build();
    }

    @Override public void onPlay() { dispatch(Player.COMMAND_PLAY_PAUSE, null, new v5_2(this, 0)); }
    @Override public void onPause() { dispatch(Player.COMMAND_PLAY_PAUSE, null, new v5_2(this, 1)); }
    /**
     * Platform queue ids are timeline indices (see onPlayerInfoChanged), so the id is narrowed
     * back to an index.
     */
    @Override public void onSkipToQueueItem(long id) { dispatch(Player.COMMAND_SEEK_TO_MEDIA_ITEM, null, new y5_2(this, (int) id)); }
    @Override public void onSkipToNext() { dispatch(Player.COMMAND_SEEK_TO_NEXT, null, new w_2(this, 0)); }
    @Override public void onSkipToPrevious() { dispatch(Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM, null, c -> player().seekToPreviousMediaItem()); }
    @Override public void onSeekTo(long ms) { dispatch(Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM, null, c -> player().seekTo(ms)); }
    /**
     * Rating is gated by the session rating command, not a player command; the player command
     * argument 0 is ignored on that path.
     */
    @Override public void onSetRating(android.media.Rating r) { dispatch(0, new SessionCommand(SessionCommand.COMMAND_CODE_SESSION_SET_RATING), new x1_2(0, this, new Rating(r.getRatingStyle(), r.getStarRating()))); }
    /**
     * Null extras become an empty bundle, so the custom command always carries one.
     */
    @Override public void onCustomAction(String action, Bundle e) { var m = new SessionCommand(action, e == null ? Bundle.EMPTY : e); dispatch(0, m, c -> impl.onCustomCommandOnHandler(c, m, m.customExtras)); }

    /**
     * Only the insert-at-index command is handled; any other command is ignored and the result
     * receiver is never used.
     */
    @Override public void onCommand(String command, Bundle args, ResultReceiver cb) {
        if (COMMAND_ADD_QUEUE_ITEM_AT.equals(command)) {
            // The app's add callback may resolve the items later; the insertion then runs through
            // postOrRun on the session's thread, with the index clamped, so index 10 into a
            // three-item timeline inserts at 3, the end.
            dispatch(Player.COMMAND_CHANGE_MEDIA_ITEMS, null, c -> Futures.transform(impl.onAddMediaItemsOnHandler(c, List.of(MediaItem.fromBundle(args))), l -> {
                player().addMediaItems(Math.min(args.getInt(ARGUMENT_INDEX), player().getCurrentTimeline().getWindowCount()), l);
                return null;
            }, impl::postOrRun));
        }
    }

    /**
     * Connects first, checks second. The caller identity comes from the platform for the call in
     * progress, and an unseen caller must be accepted before it is remembered. A session command
     * passes if the controller holds it. A player command must be available and also get 0 from
     * the app's request callback. Only then does the task run; otherwise the call is dropped
     * without any reply.
     */
    private void dispatch(int playerCommand, SessionCommand command, SessionTask task) {
        var user = platformSession.getCurrentControllerInfo();
        var c = controllers.get(user);
        if (c == null) {
            c = new ControllerInfo(user.getPackageName(), this);
            if (!impl.onConnectOnHandler(c).isAccepted) { return; }
            controllers.put(user, c);
        }
        if (command != null ? c.availableSessionCommands.contains(command)
                : c.availablePlayerCommands.contains(playerCommand) && impl.onPlayerCommandRequestOnHandler(c, playerCommand) == 0) { task.run(c); }
    }

    static void handlePlay(MediaSessionLegacyStub s, ControllerInfo c) { s.impl.postOrRun(new w5_2(s, s.player(), 1)); }
    static void playPlayer(MediaSessionLegacyStub s, PlayerWrapper p) { MediaSessionImpl.playPlayer(p); }
    static void handlePause(MediaSessionLegacyStub s, ControllerInfo c) { s.player().pause(); }
    static void handleSkipToQueueItem(MediaSessionLegacyStub s, ControllerInfo c, int i) { s.player().seekToDefaultPosition(i); }
    static void handleSkipToNext(MediaSessionLegacyStub s, ControllerInfo c) { s.player().seekToNext(); }
    /**
     * Pushes a full snapshot with sequence 0 as though the player had changed, bringing the
     * platform session in line with the player.
     */
    static void updatePlatformSession(MediaSessionLegacyStub s, PlayerWrapper p) { s.onPlayerInfoChanged(0, p.createPlayerInfo(), p.getAvailableCommands(), true, true, 0); }

    /**
     * Rates the current item by its media id when there is one, otherwise uses the rating call
     * without an id.
     */
    static void handleSetRating(MediaSessionLegacyStub s, Rating r, ControllerInfo c) {
        var m = s.player().getCurrentMediaItem();
        if (m == null) { s.impl.onSetRatingOnHandler(c, r); } else { s.impl.onSetRatingOnHandler(c, m.mediaId, r); }
    }

    @Override public void onPlayerInfoChanged(int seq, PlayerInfo info, Player.Commands commands, boolean noTimeline, boolean noTracks, int version) {
        var queue = new ArrayList<QueueItem>();
        // Queue ids are positions: the third item gets id 2, matching how onSkipToQueueItem reads
        // an id back as an index.
        for (MediaItem m : info.timeline.getMediaItems()) { queue.add(new QueueItem(description(m), queue.size())); }
        platformSession.setQueue(queue);
        // Set-rating is always advertised, whatever commands the player has.
        long actions = PlaybackState.ACTION_SET_RATING;
        for (long[] m : COMMAND_ACTIONS) { actions |= commands.contains((int) m[0]) ? m[1] : 0; }
        // isPlaying overrides the table, so a ready player reports STATE_PLAYING while playing and
        // STATE_PAUSED otherwise.
        int state = info.isPlaying ? PlaybackState.STATE_PLAYING : STATES[info.playbackState];
        var item = info.getCurrentMediaItem();
        // The active item id is the current index, or UNKNOWN_ID when the position points past the
        // timeline.
        platformSession.setPlaybackState(new PlaybackState.Builder().setState(state, info.sessionPositionInfo.positionInfo.positionMs, info.playbackParameters.speed)
                .setActions(actions).setActiveQueueItemId(item == null ? QueueItem.UNKNOWN_ID : info.getCurrentMediaItemIndex()).build());
        platformSession.setMetadata(new MediaMetadata.Builder().putText(MediaMetadata.METADATA_KEY_TITLE, info.mediaMetadata.title)
                .putString(MediaMetadata.METADATA_KEY_MEDIA_ID, item == null ? null : item.mediaId).build());
    }
}
