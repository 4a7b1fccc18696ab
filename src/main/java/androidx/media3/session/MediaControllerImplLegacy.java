package androidx.media3.session;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaDescription;
import android.media.session.MediaController.TransportControls;
import android.media.session.MediaSession.QueueItem;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import androidx.annotation.Nullable;
import androidx.media3.common.FlagSet;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Rating;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.ListenerSet;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

/** Controls a platform session: its state becomes a {@link PlayerInfo}, calls go out as transport controls. */
class MediaControllerImplLegacy implements MediaController.MediaControllerImpl {
    private final Context context;
    private final MediaController instance;
    private final SessionToken token;
    private final Handler applicationHandler;
    private final ListenerSet<Player.Listener> listeners;
    private final PlatformCallback platformCallback = new PlatformCallback();
    @Nullable android.media.session.MediaController platformController;
    private ControllerInfo controllerInfo =
            new ControllerInfo(PlayerInfo.DEFAULT, SessionCommands.EMPTY, Player.Commands.EMPTY, Bundle.EMPTY);
    @Nullable private PlaybackState playbackState;
    @Nullable private android.media.MediaMetadata metadata;
    private List<QueueItem> queue = ImmutableList.of();
    @Nullable private CharSequence queueTitle;
    private Bundle extras = Bundle.EMPTY;
    private boolean connected;
    private boolean released;

    @SuppressWarnings("unchecked")
    MediaControllerImplLegacy(Context context, MediaController instance, SessionToken token, Looper applicationLooper) {
        this.context = context;
        this.instance = instance;
        this.token = token;
        applicationHandler = new Handler(applicationLooper);
        listeners = new ListenerSet<>(applicationLooper, new s1_2(this, 0));
    }

    /** The platform session's state as this library sees it. */
    static final class ControllerInfo {
        final PlayerInfo playerInfo;
        final SessionCommands availableSessionCommands;
        final Player.Commands availablePlayerCommands;
        final Bundle sessionExtras;

        ControllerInfo(PlayerInfo playerInfo, SessionCommands availableSessionCommands, Player.Commands availablePlayerCommands,
                Bundle sessionExtras) {
            this.playerInfo = playerInfo;
            this.availableSessionCommands = availableSessionCommands;
            this.availablePlayerCommands = availablePlayerCommands;
            this.sessionExtras = sessionExtras;
        }
    }

    @Override
    public void connect() {
        applicationHandler.post(new s4_2(this, 2));
    }

    static void c(MediaControllerImplLegacy legacy) {
        if (legacy.released) {
            return;
        }
        android.media.session.MediaController controller =
                new android.media.session.MediaController(legacy.context, legacy.token.getPlatformToken());
        legacy.platformController = controller;
        controller.registerCallback(legacy.platformCallback, legacy.applicationHandler);
        legacy.playbackState = controller.getPlaybackState();
        legacy.metadata = controller.getMetadata();
        legacy.queue = controller.getQueue() == null ? ImmutableList.of() : controller.getQueue();
        legacy.queueTitle = controller.getQueueTitle();
        legacy.extras = controller.getExtras() == null ? Bundle.EMPTY : controller.getExtras();
        legacy.controllerInfo = legacy.buildControllerInfo();
        legacy.connected = true;
        legacy.instance.notifyAccepted();
    }

    private ControllerInfo buildControllerInfo() {
        List<MediaItem> items = new ArrayList<>();
        for (QueueItem queueItem : queue) {
            MediaDescription description = queueItem.getDescription();
            items.add(new MediaItem.Builder().setMediaId(Objects.toString(description.getMediaId(), ""))
                    .setMediaMetadata(new MediaMetadata.Builder().setTitle(description.getTitle())
                            .setArtist(description.getSubtitle()).build()).build());
        }
        String mediaId = metadata == null ? null : metadata.getString(android.media.MediaMetadata.METADATA_KEY_MEDIA_ID);
        long activeId = playbackState == null ? QueueItem.UNKNOWN_ID : playbackState.getActiveQueueItemId();
        int index = 0;
        for (int i = 0; i < queue.size(); i++) {
            if (activeId != QueueItem.UNKNOWN_ID ? queue.get(i).getQueueId() == activeId : items.get(i).mediaId.equals(mediaId)) {
                index = i;
            }
        }
        MediaMetadata mediaMetadata = metadata != null ? new MediaMetadata.Builder()
                .setTitle(metadata.getText(android.media.MediaMetadata.METADATA_KEY_TITLE))
                .setArtist(metadata.getText(android.media.MediaMetadata.METADATA_KEY_ARTIST)).build()
                : index < items.size() ? items.get(index).mediaMetadata : MediaMetadata.EMPTY;
        PlayerInfo.Builder playerInfo = new PlayerInfo.Builder().setTimeline(new Timeline(items)).setMediaMetadata(mediaMetadata)
                .setPlaylistMetadata(new MediaMetadata.Builder().setTitle(queueTitle).build())
                .setSessionPositionInfo(new SessionPositionInfo(new Player.PositionInfo(index, 0), 0));
        SessionCommands.Builder sessionCommands = new SessionCommands.Builder();
        Player.Commands playerCommands = Player.Commands.EMPTY;
        if (playbackState != null) {
            int state = playbackState.getState();
            float speed = playbackState.getPlaybackSpeed();
            playerInfo.setSessionPositionInfo(new SessionPositionInfo(
                            new Player.PositionInfo(index, playbackState.getPosition()), playbackState.getLastPositionUpdateTime()))
                    .setPlaybackState(switch (state) {
                        case PlaybackState.STATE_PLAYING, PlaybackState.STATE_PAUSED -> Player.STATE_READY;
                        case PlaybackState.STATE_STOPPED -> Player.STATE_ENDED;
                        case PlaybackState.STATE_NONE, PlaybackState.STATE_ERROR -> Player.STATE_IDLE;
                        default -> Player.STATE_BUFFERING;
                    })
                    .setPlayWhenReady(state == PlaybackState.STATE_PLAYING || state == PlaybackState.STATE_BUFFERING)
                    .setPlayWhenReadyChangeReason(Player.PLAY_WHEN_READY_CHANGE_REASON_REMOTE)
                    .setIsPlaying(state == PlaybackState.STATE_PLAYING)
                    .setPlaybackParameters(speed > 0 ? new PlaybackParameters(speed) : PlaybackParameters.DEFAULT)
                    .setPlayerError(state != PlaybackState.STATE_ERROR ? null : new PlaybackException(
                            String.valueOf(playbackState.getErrorMessage()), null, PlaybackException.ERROR_CODE_REMOTE_ERROR));
            for (PlaybackState.CustomAction action : playbackState.getCustomActions()) {
                sessionCommands.add(new SessionCommand(action.getAction(), action.getExtras() == null ? Bundle.EMPTY : action.getExtras()));
            }
            if ((playbackState.getActions() & PlaybackState.ACTION_SET_RATING) != 0) {
                sessionCommands.add(SessionCommand.COMMAND_CODE_SESSION_SET_RATING);
            }
            playerCommands = MediaSessionLegacyStub.toCommands(playbackState.getActions());
        }
        return new ControllerInfo(playerInfo.build(), sessionCommands.build(), playerCommands, extras);
    }

    @SuppressWarnings("unchecked")
    private void updateControllerInfo(boolean extrasChanged) {
        if (!connected) {
            return;
        }
        ControllerInfo oldInfo = controllerInfo;
        ControllerInfo newInfo = buildControllerInfo();
        controllerInfo = newInfo;
        PlayerInfo oldPlayer = oldInfo.playerInfo;
        PlayerInfo newPlayer = newInfo.playerInfo;
        boolean timelineChanged = !oldPlayer.timeline.equals(newPlayer.timeline);
        if (timelineChanged) {
            listeners.queueEvent(Player.EVENT_TIMELINE_CHANGED, new z1_2(newInfo, 1));
        }
        if (!Objects.equals(oldPlayer.getCurrentMediaItem(), newPlayer.getCurrentMediaItem())
                || oldPlayer.getCurrentMediaItemIndex() != newPlayer.getCurrentMediaItemIndex()) {
            listeners.queueEvent(Player.EVENT_MEDIA_ITEM_TRANSITION, new w1_2(newInfo, timelineChanged
                    ? Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED : Player.MEDIA_ITEM_TRANSITION_REASON_AUTO));
        }
        if (oldPlayer.playbackState != newPlayer.playbackState) {
            listeners.queueEvent(Player.EVENT_PLAYBACK_STATE_CHANGED, new w2_2(newInfo, 0));
        }
        if (oldPlayer.isPlaying != newPlayer.isPlaying) {
            listeners.queueEvent(Player.EVENT_IS_PLAYING_CHANGED, new w2_2(newInfo, 1));
        }
        if (!oldPlayer.playbackParameters.equals(newPlayer.playbackParameters)) {
            listeners.queueEvent(Player.EVENT_PLAYBACK_PARAMETERS_CHANGED, new x2_2(newInfo, 1));
        }
        if (!oldPlayer.mediaMetadata.equals(newPlayer.mediaMetadata)) {
            listeners.queueEvent(Player.EVENT_MEDIA_METADATA_CHANGED, new x2_2(newInfo, 0));
        }
        if (!oldPlayer.playlistMetadata.equals(newPlayer.playlistMetadata)) {
            listeners.queueEvent(Player.EVENT_PLAYLIST_METADATA_CHANGED, new z2_2(newInfo));
        }
        if (!oldInfo.availablePlayerCommands.equals(newInfo.availablePlayerCommands)) {
            listeners.queueEvent(Player.EVENT_AVAILABLE_COMMANDS_CHANGED, new z1_2(this, 0));
        }
        if (!oldInfo.availableSessionCommands.equals(newInfo.availableSessionCommands)) {
            instance.notifyControllerListener(new r1_2(this, newInfo, 0));
        }
        if (extrasChanged) {
            instance.notifyControllerListener(new y2_2(this, newInfo));
        }
        listeners.flushEvents();
    }

    static void j(ControllerInfo info, Player.Listener listener) {
        listener.onPlaybackStateChanged(info.playerInfo.playbackState);
    }

    static void m(ControllerInfo info, Player.Listener listener) {
        listener.onIsPlayingChanged(info.playerInfo.isPlaying);
    }

    static void k(ControllerInfo info, Player.Listener listener) {
        listener.onMediaMetadataChanged(info.playerInfo.mediaMetadata);
    }

    static void a(ControllerInfo info, Player.Listener listener) {
        listener.onPlaybackParametersChanged(info.playerInfo.playbackParameters);
    }

    static void o(ControllerInfo info, Player.Listener listener) {
        listener.onTimelineChanged(info.playerInfo.timeline, Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED);
    }

    static void r(MediaControllerImplLegacy legacy, Player.Listener listener) {
        listener.onAvailableCommandsChanged(legacy.controllerInfo.availablePlayerCommands);
    }

    static void b(ControllerInfo info, Player.Listener listener) {
        listener.onPlaylistMetadataChanged(info.playerInfo.playlistMetadata);
    }

    static void q(ControllerInfo info, Integer reason, Player.Listener listener) {
        listener.onMediaItemTransition(info.playerInfo.getCurrentMediaItem(), reason);
    }

    static void i(MediaControllerImplLegacy legacy, ControllerInfo info, MediaController.Listener listener) {
        listener.onAvailableSessionCommandsChanged(legacy.instance, info.availableSessionCommands);
    }

    static void n(MediaControllerImplLegacy legacy, ControllerInfo info, MediaController.Listener listener) {
        listener.onExtrasChanged(legacy.instance, info.sessionExtras);
    }

    static void p(MediaControllerImplLegacy legacy, Player.Listener listener, FlagSet flags) {
        listener.onEvents(legacy.instance, new Player.Events(flags));
    }

    /** Hears the platform session; each change rebuilds the {@link ControllerInfo}. */
    private final class PlatformCallback extends android.media.session.MediaController.Callback {
        @Override
        public void onPlaybackStateChanged(@Nullable PlaybackState state) {
            playbackState = state;
            updateControllerInfo(false);
        }

        @Override
        public void onMetadataChanged(@Nullable android.media.MediaMetadata newMetadata) {
            metadata = newMetadata;
            updateControllerInfo(false);
        }

        @Override
        public void onQueueChanged(@Nullable List<QueueItem> newQueue) {
            queue = newQueue == null ? ImmutableList.of() : newQueue;
            updateControllerInfo(false);
        }

        @Override
        public void onQueueTitleChanged(@Nullable CharSequence title) {
            queueTitle = title;
            updateControllerInfo(false);
        }

        @Override
        public void onExtrasChanged(@Nullable Bundle newExtras) {
            extras = newExtras == null ? Bundle.EMPTY : newExtras;
            updateControllerInfo(true);
        }

        @Override
        public void onSessionEvent(String event, @Nullable Bundle eventExtras) {
            Bundle args = eventExtras == null ? Bundle.EMPTY : eventExtras;
            instance.notifyControllerListener(listener -> listener.onCustomCommand(instance, new SessionCommand(event, args), args));
        }

        @Override
        public void onSessionDestroyed() {
            instance.release();
        }
    }

    @Override
    public void release() {
        if (released) {
            return;
        }
        released = true;
        connected = false;
        if (platformController != null) {
            platformController.unregisterCallback(platformCallback);
        }
        listeners.release();
    }

    private TransportControls controls() {
        return platformController.getTransportControls();
    }

    private static ListenableFuture<SessionResult> success() {
        return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_SUCCESS));
    }

    @Override
    public ListenableFuture<SessionResult> sendCustomCommand(SessionCommand command, Bundle args) {
        controls().sendCustomAction(command.customAction, args);
        return success();
    }

    @Override
    public ListenableFuture<SessionResult> setRating(String mediaId, Rating rating) {
        return setRating(rating);
    }

    @Override
    public ListenableFuture<SessionResult> setRating(Rating rating) {
        controls().setRating(rating.isRated() ? android.media.Rating.newStarRating(rating.maxStars, rating.starRating)
                : android.media.Rating.newUnratedRating(rating.maxStars));
        return success();
    }

    @Override
    public void setMediaItems(List<MediaItem> mediaItems, int startIndex, long startPositionMs) {
        ArrayList<Bundle> bundles = new ArrayList<>();
        for (MediaItem item : mediaItems) {
            bundles.add(item.toBundle());
        }
        Bundle args = new Bundle();
        args.putParcelableArrayList(MediaSessionLegacyStub.ARGUMENT_MEDIA_ITEMS, bundles);
        args.putInt(MediaSessionLegacyStub.ARGUMENT_INDEX, startIndex);
        args.putLong(MediaSessionLegacyStub.ARGUMENT_POSITION_MS, startPositionMs);
        platformController.sendCommand(MediaSessionLegacyStub.COMMAND_SET_MEDIA_ITEMS, args, null);
    }

    @Override
    public void addMediaItems(int index, List<MediaItem> mediaItems) {
        List<ListenableFuture<MediaItem>> futures = new ArrayList<>();
        for (MediaItem item : mediaItems) {
            futures.add(Futures.immediateFuture(item));
        }
        AtomicInteger counter = new AtomicInteger();
        ArrayList<MediaItem> results = new ArrayList<>();
        for (ListenableFuture<MediaItem> future : futures) {
            future.addListener(new v2_2(this, counter, futures, results, index), MoreExecutors.directExecutor());
        }
    }

    static void u(MediaControllerImplLegacy legacy, AtomicInteger counter, List<ListenableFuture<MediaItem>> futures,
            List<MediaItem> results, int index) {
        if (counter.incrementAndGet() < futures.size() || legacy.released) {
            return;
        }
        for (ListenableFuture<MediaItem> future : futures) {
            results.add(Futures.getUnchecked(future));
        }
        for (int i = 0; i < results.size(); i++) {
            Bundle args = new Bundle();
            args.putBundle(MediaSessionLegacyStub.ARGUMENT_MEDIA_ITEM, results.get(i).toBundle());
            args.putInt(MediaSessionLegacyStub.ARGUMENT_INDEX, index + i);
            legacy.platformController.sendCommand(MediaSessionLegacyStub.COMMAND_ADD_QUEUE_ITEM_AT, args, null);
        }
    }

    @Override
    public void seekToDefaultPosition(int mediaItemIndex) {
        if (mediaItemIndex < queue.size()) {
            controls().skipToQueueItem(queue.get(mediaItemIndex).getQueueId());
        }
    }

    @Override
    public void seekTo(int mediaItemIndex, long positionMs) {
        if (mediaItemIndex != getCurrentMediaItemIndex()) {
            seekToDefaultPosition(mediaItemIndex);
        }
        seekTo(positionMs);
    }

    @Override public boolean isConnected() { return connected; }
    @Override @Nullable public SessionToken getConnectedToken() { return connected ? token : null; }
    @Override public SessionCommands getAvailableSessionCommands() { return controllerInfo.availableSessionCommands; }
    @Override public Bundle getSessionExtras() { return controllerInfo.sessionExtras; }
    @Override public Looper getApplicationLooper() { return applicationHandler.getLooper(); }
    @Override public void addListener(Player.Listener listener) { listeners.add(listener); }
    @Override public void removeListener(Player.Listener listener) { listeners.remove(listener); }
    @Override public Player.Commands getAvailableCommands() { return controllerInfo.availablePlayerCommands; }
    @Override public void play() { controls().play(); }
    @Override public void pause() { controls().pause(); }
    @Override public void prepare() { controls().prepare(); }
    @Override public void stop() { controls().stop(); }
    @Override public void setPlayWhenReady(boolean playWhenReady) { if (playWhenReady) { play(); } else { pause(); } }
    @Override public boolean getPlayWhenReady() { return controllerInfo.playerInfo.playWhenReady; }
    @Override public int getPlaybackState() { return controllerInfo.playerInfo.playbackState; }
    @Override public boolean isPlaying() { return controllerInfo.playerInfo.isPlaying; }
    @Override @Nullable public PlaybackException getPlayerError() { return controllerInfo.playerInfo.playerError; }
    @Override public void seekToDefaultPosition() { seekTo(0); }
    @Override public void seekTo(long positionMs) { controls().seekTo(positionMs); }
    @Override public void seekToPreviousMediaItem() { controls().skipToPrevious(); }
    @Override public void seekToNext() { controls().skipToNext(); }
    @Override public int getRepeatMode() { return controllerInfo.playerInfo.repeatMode; }
    @Override public void setRepeatMode(int repeatMode) {}
    @Override public boolean getShuffleModeEnabled() { return controllerInfo.playerInfo.shuffleModeEnabled; }
    @Override public void setShuffleModeEnabled(boolean shuffleModeEnabled) {}
    @Override public PlaybackParameters getPlaybackParameters() { return controllerInfo.playerInfo.playbackParameters; }
    @Override public void setPlaybackParameters(PlaybackParameters parameters) { controls().setPlaybackSpeed(parameters.speed); }
    @Override public void setMediaItem(MediaItem mediaItem) { setMediaItems(ImmutableList.of(mediaItem), 0, 0); }
    @Override public void setMediaItems(List<MediaItem> mediaItems) { setMediaItems(mediaItems, 0, 0); }
    @Override public void addMediaItem(MediaItem mediaItem) { addMediaItems(getMediaItemCount(), ImmutableList.of(mediaItem)); }
    @Override public void addMediaItem(int index, MediaItem mediaItem) { addMediaItems(index, ImmutableList.of(mediaItem)); }
    @Override public void addMediaItems(List<MediaItem> mediaItems) { addMediaItems(getMediaItemCount(), mediaItems); }
    @Override public void removeMediaItems(int fromIndex, int toIndex) {}
    @Override public void replaceMediaItems(int fromIndex, int toIndex, List<MediaItem> mediaItems) {}
    @Override public void replaceMediaItem(int index, MediaItem mediaItem) {}
    @Override public int getMediaItemCount() { return controllerInfo.playerInfo.timeline.getWindowCount(); }
    @Override public MediaItem getMediaItemAt(int index) { return controllerInfo.playerInfo.timeline.getMediaItemAt(index); }
    @Override public Timeline getCurrentTimeline() { return controllerInfo.playerInfo.timeline; }
    @Override public int getCurrentMediaItemIndex() { return controllerInfo.playerInfo.getCurrentMediaItemIndex(); }
    @Override @Nullable public MediaItem getCurrentMediaItem() { return controllerInfo.playerInfo.getCurrentMediaItem(); }
    @Override public long getCurrentPosition() { return controllerInfo.playerInfo.sessionPositionInfo.positionInfo.positionMs; }
    @Override public MediaMetadata getMediaMetadata() { return controllerInfo.playerInfo.mediaMetadata; }
    @Override public MediaMetadata getPlaylistMetadata() { return controllerInfo.playerInfo.playlistMetadata; }
    @Override public void setPlaylistMetadata(MediaMetadata mediaMetadata) {}
    @Override public void setVideoSurface(@Nullable Surface surface) {}
    @Override public void clearVideoSurface() {}
    @Override public VideoSize getVideoSize() { return controllerInfo.playerInfo.videoSize; }
    @Override public int getDeviceVolume() { return controllerInfo.playerInfo.deviceVolume; }
    @Override public boolean isDeviceMuted() { return controllerInfo.playerInfo.deviceMuted; }
    @Override public void setDeviceVolume(int volume) { platformController.setVolumeTo(volume, 0); }
    @Override public void increaseDeviceVolume() { platformController.adjustVolume(AudioManager.ADJUST_RAISE, 0); }
    @Override public void decreaseDeviceVolume() { platformController.adjustVolume(AudioManager.ADJUST_LOWER, 0); }
    @Override public TrackSelectionParameters getTrackSelectionParameters() { return controllerInfo.playerInfo.trackSelectionParameters; }
    @Override public void setTrackSelectionParameters(TrackSelectionParameters parameters) {}
}
