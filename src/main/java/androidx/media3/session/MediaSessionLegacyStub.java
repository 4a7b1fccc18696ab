package androidx.media3.session;

import android.media.MediaDescription;
import android.media.session.MediaSession.QueueItem;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.util.Log;
import androidx.annotation.Nullable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Rating;
import androidx.media3.common.Timeline;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

/** Keeps a session's platform session in step with the player and runs platform controllers' calls on it. */
final class MediaSessionLegacyStub extends android.media.session.MediaSession.Callback {
    static final String COMMAND_ADD_QUEUE_ITEM_AT = "androidx.media3.session.command.ADD_QUEUE_ITEM_AT";
    static final String COMMAND_SET_MEDIA_ITEMS = "androidx.media3.session.command.SET_MEDIA_ITEMS";
    static final String ARGUMENT_MEDIA_ITEM = "mediaItem";
    static final String ARGUMENT_MEDIA_ITEMS = "mediaItems";
    static final String ARGUMENT_INDEX = "index";
    static final String ARGUMENT_POSITION_MS = "positionMs";

    private static final String TAG = "MediaSessionLegacyStub";
    private static final int[] COMMANDS = {Player.COMMAND_PLAY_PAUSE, Player.COMMAND_PREPARE, Player.COMMAND_STOP,
            Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM, Player.COMMAND_SEEK_TO_NEXT, Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM,
            Player.COMMAND_SEEK_TO_MEDIA_ITEM, Player.COMMAND_SET_SPEED_AND_PITCH};
    private static final long[] ACTIONS = {
            PlaybackState.ACTION_PLAY | PlaybackState.ACTION_PAUSE | PlaybackState.ACTION_PLAY_PAUSE,
            PlaybackState.ACTION_PREPARE, PlaybackState.ACTION_STOP, PlaybackState.ACTION_SEEK_TO,
            PlaybackState.ACTION_SKIP_TO_NEXT, PlaybackState.ACTION_SKIP_TO_PREVIOUS,
            PlaybackState.ACTION_SKIP_TO_QUEUE_ITEM, PlaybackState.ACTION_SET_PLAYBACK_SPEED};

    interface SessionTask {
        void run(MediaSession.ControllerInfo controllerInfo) throws RemoteException;
    }

    private final MediaSessionImpl impl;
    final android.media.session.MediaSession platformSession;
    private final ControllerLegacyCb controllerLegacyCb = new ControllerLegacyCb();
    private final Map<String, MediaSession.ControllerInfo> controllers = new HashMap<>();
    private Timeline queueTimeline = Timeline.EMPTY;

    MediaSessionLegacyStub(MediaSessionImpl impl) {
        this.impl = impl;
        platformSession = new android.media.session.MediaSession(impl.getContext(), "media3:" + impl.getId());
        platformSession.setCallback(this, impl.getApplicationHandler());
        platformSession.setActive(true);
    }

    android.media.session.MediaSession.Token getSessionToken() {
        return platformSession.getSessionToken();
    }

    MediaSession.ControllerCb getControllerLegacyCbForBroadcast() {
        return controllerLegacyCb;
    }

    List<MediaSession.ControllerInfo> getConnectedControllers() {
        return new ArrayList<>(controllers.values());
    }

    void release() {
        controllers.clear();
        platformSession.setActive(false);
        platformSession.release();
    }

    static long toActions(Player.Commands commands) {
        long actions = PlaybackState.ACTION_SET_RATING;
        for (int i = 0; i < COMMANDS.length; i++) {
            if (commands.contains(COMMANDS[i])) {
                actions |= ACTIONS[i];
            }
        }
        return actions;
    }

    static Player.Commands toCommands(long actions) {
        Player.Commands.Builder builder = new Player.Commands.Builder().addAll(Player.COMMAND_GET_CURRENT_MEDIA_ITEM,
                Player.COMMAND_GET_TIMELINE, Player.COMMAND_GET_METADATA, Player.COMMAND_CHANGE_MEDIA_ITEMS,
                Player.COMMAND_SET_MEDIA_ITEM, Player.COMMAND_SET_DEVICE_VOLUME, Player.COMMAND_ADJUST_DEVICE_VOLUME);
        for (int i = 0; i < COMMANDS.length; i++) {
            if ((actions & ACTIONS[i]) != 0) {
                builder.add(COMMANDS[i]);
            }
        }
        return builder.build();
    }

    @Override
    public void onPlay() {
        dispatchSessionTask(Player.COMMAND_PLAY_PAUSE, new v5_2(this, 0));
    }

    @Override
    public void onPause() {
        dispatchSessionTask(Player.COMMAND_PLAY_PAUSE, new v5_2(this, 1));
    }

    @Override
    public void onPrepare() {
        dispatchSessionTask(Player.COMMAND_PREPARE, controller -> impl.getPlayerWrapper().prepare());
    }

    @Override
    public void onStop() {
        dispatchSessionTask(Player.COMMAND_STOP, controller -> impl.getPlayerWrapper().stop());
    }

    @Override
    public void onSkipToQueueItem(long id) {
        dispatchSessionTask(Player.COMMAND_SEEK_TO_MEDIA_ITEM, new y5_2(this, (int) id));
    }

    @Override
    public void onSkipToNext() {
        dispatchSessionTask(Player.COMMAND_SEEK_TO_NEXT, new w_2(this, 0));
    }

    @Override
    public void onSkipToPrevious() {
        dispatchSessionTask(Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM, controller -> impl.getPlayerWrapper().seekToPreviousMediaItem());
    }

    @Override
    public void onSeekTo(long pos) {
        dispatchSessionTask(Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM, controller -> impl.getPlayerWrapper().seekTo(pos));
    }

    @Override
    public void onSetPlaybackSpeed(float speed) {
        dispatchSessionTask(Player.COMMAND_SET_SPEED_AND_PITCH, controller -> impl.getPlayerWrapper().setPlaybackParameters(
                new PlaybackParameters(speed, impl.getPlayerWrapper().getPlaybackParameters().pitch)));
    }

    @Override
    public void onSetRating(android.media.Rating platformRating) {
        int style = platformRating.getRatingStyle();
        if (style < android.media.Rating.RATING_3_STARS || style > android.media.Rating.RATING_5_STARS) {
            return;
        }
        Rating rating = new Rating(style, platformRating.isRated() ? platformRating.getStarRating() : -1);
        dispatchSessionCommandTask(new SessionCommand(SessionCommand.COMMAND_CODE_SESSION_SET_RATING), new x1_2(0, this, rating));
    }

    @Override
    public void onCustomAction(String action, @Nullable Bundle extras) {
        Bundle args = extras == null ? Bundle.EMPTY : extras;
        SessionCommand command = new SessionCommand(action, args);
        dispatchSessionCommandTask(command, controller -> impl.onCustomCommandOnHandler(controller, command, args));
    }

    @Override
    public void onCommand(String command, @Nullable Bundle args, @Nullable ResultReceiver cb) {
        if (COMMAND_ADD_QUEUE_ITEM_AT.equals(command) && args != null) {
            MediaItem item = MediaItem.fromBundle(args.getBundle(ARGUMENT_MEDIA_ITEM));
            int index = args.getInt(ARGUMENT_INDEX);
            dispatchSessionTask(Player.COMMAND_CHANGE_MEDIA_ITEMS, controller -> whenDone(
                    impl.onAddMediaItemsOnHandler(controller, ImmutableList.of(item)),
                    items -> impl.getPlayerWrapper().addMediaItems(
                            Math.min(index, impl.getPlayerWrapper().getMediaItemCount()), items)));
        } else if (COMMAND_SET_MEDIA_ITEMS.equals(command) && args != null) {
            List<MediaItem> items = new ArrayList<>();
            for (Bundle bundle : args.getParcelableArrayList(ARGUMENT_MEDIA_ITEMS, Bundle.class)) {
                items.add(MediaItem.fromBundle(bundle));
            }
            dispatchSessionTask(Player.COMMAND_CHANGE_MEDIA_ITEMS, controller -> whenDone(
                    impl.onSetMediaItemsOnHandler(controller, items, args.getInt(ARGUMENT_INDEX), args.getLong(ARGUMENT_POSITION_MS)),
                    result -> impl.getPlayerWrapper().setMediaItems(result.mediaItems, result.startIndex, result.startPositionMs)));
        }
    }

    private <T> void whenDone(ListenableFuture<T> future, androidx.media3.common.util.Consumer<T> consumer) {
        future.addListener(() -> {
            try {
                consumer.accept(Futures.getDone(future));
            } catch (ExecutionException e) {
                Log.w(TAG, "Queue edit rejected by the session", e);
            }
        }, impl.getApplicationHandler()::post);
    }

    @Nullable
    private MediaSession.ControllerInfo connectCurrentController() {
        if (impl.isReleased()) {
            return null;
        }
        MediaSessionManager.RemoteUserInfo user = platformSession.getCurrentControllerInfo();
        String key = user.getPackageName() + "/" + user.getUid();
        MediaSession.ControllerInfo controller = controllers.get(key);
        if (controller == null) {
            controller = new MediaSession.ControllerInfo(user.getPackageName(), user.getUid(),
                    MediaSession.ControllerInfo.LEGACY_CONTROLLER_VERSION, Bundle.EMPTY, controllerLegacyCb);
            if (!impl.onConnectOnHandler(controller).isAccepted) {
                return null;
            }
            controllers.put(key, controller);
        }
        return controller;
    }

    private void dispatchSessionTask(int playerCommand, SessionTask task) {
        MediaSession.ControllerInfo controller = connectCurrentController();
        if (controller != null && controller.availablePlayerCommands.contains(playerCommand)
                && impl.onPlayerCommandRequestOnHandler(controller, playerCommand) == 0) {
            runSessionTask(controller, task);
        }
    }

    private void dispatchSessionCommandTask(SessionCommand command, SessionTask task) {
        MediaSession.ControllerInfo controller = connectCurrentController();
        if (controller != null && controller.availableSessionCommands.contains(command)) {
            runSessionTask(controller, task);
        }
    }

    private static void runSessionTask(MediaSession.ControllerInfo controller, SessionTask task) {
        try {
            task.run(controller);
        } catch (RemoteException e) {
            Log.w(TAG, "Session task failed", e);
        }
    }

    static void c(MediaSessionLegacyStub stub, MediaSession.ControllerInfo controller) {
        stub.impl.getApplicationHandler().post(new w5_2(stub, stub.impl.getPlayerWrapper(), 1));
    }

    static void b(MediaSessionLegacyStub stub, PlayerWrapper wrapper) {
        if (wrapper.getPlaybackState() == Player.STATE_IDLE) {
            wrapper.prepare();
        } else if (wrapper.getPlaybackState() == Player.STATE_ENDED) {
            wrapper.seekToDefaultPosition();
        }
        wrapper.play();
    }

    static void y(MediaSessionLegacyStub stub, MediaSession.ControllerInfo controller) {
        stub.impl.getPlayerWrapper().pause();
    }

    static void d(MediaSessionLegacyStub stub, MediaSession.ControllerInfo controller, int index) {
        stub.impl.getPlayerWrapper().seekToDefaultPosition(index);
    }

    static void x(MediaSessionLegacyStub stub, MediaSession.ControllerInfo controller) {
        stub.impl.getPlayerWrapper().seekToNext();
    }

    static void t(MediaSessionLegacyStub stub, Rating rating, MediaSession.ControllerInfo controller) {
        MediaItem item = stub.impl.getPlayerWrapper().getCurrentMediaItem();
        if (item == null) {
            stub.impl.onSetRatingOnHandler(controller, rating);
        } else {
            stub.impl.onSetRatingOnHandler(controller, item.mediaId, rating);
        }
    }

    static void l(MediaSessionLegacyStub stub, PlayerWrapper wrapper) {
        stub.updateQueue(wrapper.getCurrentTimeline());
        stub.platformSession.setQueueTitle(wrapper.getPlaylistMetadata().title);
        stub.updatePlaybackStateAndMetadata(wrapper.createPlayerInfo(), wrapper.getAvailableCommands());
    }

    private void updateQueue(Timeline timeline) {
        queueTimeline = timeline;
        List<QueueItem> queue = new ArrayList<>();
        for (int i = 0; i < timeline.getWindowCount(); i++) {
            MediaItem item = timeline.getMediaItemAt(i);
            queue.add(new QueueItem(new MediaDescription.Builder()
                    .setMediaId(item.mediaId).setTitle(item.mediaMetadata.title).setSubtitle(item.mediaMetadata.artist)
                    .build(), i));
        }
        platformSession.setQueue(queue);
    }

    private void updatePlaybackStateAndMetadata(PlayerInfo playerInfo, Player.Commands commands) {
        int state;
        switch (playerInfo.playbackState) {
            case Player.STATE_BUFFERING:
                state = PlaybackState.STATE_BUFFERING;
                break;
            case Player.STATE_READY:
                state = playerInfo.playWhenReady ? PlaybackState.STATE_PLAYING : PlaybackState.STATE_PAUSED;
                break;
            case Player.STATE_ENDED:
                state = PlaybackState.STATE_STOPPED;
                break;
            default:
                state = playerInfo.playerError != null ? PlaybackState.STATE_ERROR : PlaybackState.STATE_NONE;
        }
        int index = playerInfo.getCurrentMediaItemIndex();
        boolean hasItem = index < queueTimeline.getWindowCount();
        PlaybackState.Builder builder = new PlaybackState.Builder()
                .setState(state, playerInfo.sessionPositionInfo.positionInfo.positionMs, playerInfo.playbackParameters.speed)
                .setActions(toActions(commands))
                .setActiveQueueItemId(hasItem ? index : QueueItem.UNKNOWN_ID);
        if (playerInfo.playerError != null) {
            builder.setErrorMessage(playerInfo.playerError.getMessage());
        }
        platformSession.setPlaybackState(builder.build());
        MediaMetadata metadata = playerInfo.mediaMetadata;
        android.media.MediaMetadata.Builder platformMetadata = new android.media.MediaMetadata.Builder()
                .putText(android.media.MediaMetadata.METADATA_KEY_TITLE, metadata.title)
                .putText(android.media.MediaMetadata.METADATA_KEY_ARTIST, metadata.artist);
        if (hasItem) {
            platformMetadata.putString(android.media.MediaMetadata.METADATA_KEY_MEDIA_ID, queueTimeline.getMediaItemAt(index).mediaId);
        }
        platformSession.setMetadata(platformMetadata.build());
    }

    /** Mirrors the session's broadcasts to the platform session. */
    private final class ControllerLegacyCb implements MediaSession.ControllerCb {
        @Override
        public void onPlayerInfoChanged(int seq, PlayerInfo playerInfo, Player.Commands availableCommands,
                boolean excludeTimeline, boolean excludeTracks, int controllerInterfaceVersion) {
            updatePlaybackStateAndMetadata(playerInfo, availableCommands);
        }

        @Override
        public void onTimelineChanged(int seq, Timeline timeline, int reason) {
            updateQueue(timeline);
        }

        @Override
        public void onPlaylistMetadataChanged(int seq, MediaMetadata playlistMetadata) {
            platformSession.setQueueTitle(playlistMetadata.title);
        }

        @Override
        public void onPlayerError(int seq, @Nullable PlaybackException playerError) {
            updatePlaybackStateAndMetadata(impl.getPlayerInfo().buildUpon().setPlayerError(playerError).build(),
                    impl.getPlayerWrapper().getAvailableCommands());
        }

        @Override
        public void sendCustomCommand(int seq, SessionCommand command, Bundle args) {
            platformSession.sendSessionEvent(command.customAction, args);
        }

        @Override
        public void onSessionExtrasChanged(int seq, Bundle sessionExtras) {
            platformSession.setExtras(sessionExtras);
        }
    }
}
