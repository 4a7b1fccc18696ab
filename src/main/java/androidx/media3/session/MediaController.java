/*
 * Exposes the Player interface and session calls to the app, forwarding almost every call to a
 * MediaControllerImpl chosen by createImpl. The constructor records the listener, a Handler on the
 * builder's looper and the connection future, then creates the implementation and starts
 * connecting at once. notifyAccepted completes the future with this instance. release fails the
 * future if it is still pending; otherwise the disconnect is reported through
 * Listener.onDisconnected. Builder and Listener are the public way to build a controller and hear
 * session events.
 */
package androidx.media3.session;

import android.content.Context;
import android.os.*;
import android.view.Surface;
import androidx.annotation.Nullable;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.*;
import com.google.common.util.concurrent.*;
import java.util.List;

/** A player that controls a session from the app's thread. */
public class MediaController implements Player {
    /**
     * Assigned once in the constructor; MediaBrowser casts it to reach its library methods.
     */
    final MediaControllerImpl impl;
    private final Listener listener;
    /**
     * Bound to the builder's looper; posted tasks and getApplicationLooper both use it.
     */
    private final Handler applicationHandler;
    private final SettableFuture<MediaController> connectionFuture;
    /**
     * Makes release run only once; later calls do nothing.
     */
    private boolean released;

    /**
     * The fields must be set before impl.connect: a RemoteException during connect makes the base
     * implementation post to applicationHandler, and notifyAccepted needs connectionFuture.
     */
    MediaController(Builder builder, Listener listener, SettableFuture<MediaController> connectionFuture) {
        this.listener = listener;
        applicationHandler = new Handler(builder.applicationLooper);
        this.connectionFuture = connectionFuture;
        impl = createImpl(builder.context, builder.token, builder.applicationLooper);
        impl.connect();
    }

    /**
     * Legacy tokens get MediaControllerImplLegacy and all others MediaControllerImplBase;
     * MediaBrowser overrides this. It runs inside the constructor, before any subclass field
     * initializers.
     */
    MediaControllerImpl createImpl(Context context, SessionToken token, Looper applicationLooper) {
        return token.getType() == SessionToken.TYPE_SESSION_LEGACY
                ? new MediaControllerImplLegacy(context, this, token, applicationLooper)
                : new MediaControllerImplBase(context, this, token, applicationLooper);
    }

    public void release() {
        if (!released) {
            released = true;
            impl.release();
            // setException succeeds only while the future is pending. A controller released before
            // acceptance fails its build future with SecurityException and makes no listener call.
            // Once the future is done or cancelled, onDisconnected fires instead.
            if (!connectionFuture.setException(new SecurityException("Session rejected the connection request."))) { listener.onDisconnected(this); }
        }
    }

    // If the app cancelled the future before the connection, release.
    void notifyAccepted() { if (!connectionFuture.set(this)) { applicationHandler.post(new u2_2(this, 1)); } }
    /**
     * Calls the listener straight away on the current thread; nothing is posted to
     * applicationHandler.
     */
    void notifyControllerListener(Consumer<Listener> listenerConsumer) { listenerConsumer.accept(listener); }
    Handler getApplicationHandler() { return applicationHandler; }
    public boolean isConnected() { return impl.isConnected(); }
    public ListenableFuture<SessionResult> sendCustomCommand(SessionCommand command, Bundle args) { return impl.sendCustomCommand(command, args); }
    public ListenableFuture<SessionResult> setRating(String mediaId, Rating rating) { return impl.setRating(mediaId, rating); }
    public ListenableFuture<SessionResult> setRating(Rating rating) { return impl.setRating(rating); }
    public SessionCommands getAvailableSessionCommands() { return impl.getAvailableSessionCommands(); }
    public Bundle getSessionExtras() { return impl.getSessionExtras(); }
    public void setMediaItem(MediaItem mediaItem) { impl.setMediaItem(mediaItem); }
    public void addMediaItem(MediaItem mediaItem) { impl.addMediaItem(mediaItem); }
    public void addMediaItem(int index, MediaItem mediaItem) { impl.addMediaItem(index, mediaItem); }
    /**
     * Removes one item as the range from index to index + 1; index 4 sends 4 and 5.
     */
    public void removeMediaItem(int index) { impl.removeMediaItems(index, index + 1); }
    public void replaceMediaItem(int index, MediaItem mediaItem) { impl.replaceMediaItem(index, mediaItem); }
    public void clearVideoSurface() { impl.clearVideoSurface(); }

    /**
     * Same looper the Builder picked, read back from the handler.
     */
    @Override public Looper getApplicationLooper() { return applicationHandler.getLooper(); }
    @Override public void addListener(Player.Listener listener) { impl.addListener(listener); }
    @Override public void removeListener(Player.Listener listener) { impl.removeListener(listener); }
    @Override public Commands getAvailableCommands() { return impl.getAvailableCommands(); }
    @Override public void play() { impl.play(); }
    @Override public void pause() { impl.pause(); }
    @Override public void prepare() { impl.prepare(); }
    @Override public void stop() { impl.stop(); }
    @Override public boolean getPlayWhenReady() { return impl.getPlayWhenReady(); }
    @Override public int getPlaybackState() { return impl.getPlaybackState(); }
    @Override public boolean isPlaying() { return impl.isPlaying(); }
    @Override @Nullable public PlaybackException getPlayerError() { return impl.getPlayerError(); }
    @Override public void seekToDefaultPosition() { impl.seekToDefaultPosition(); }
    @Override public void seekToDefaultPosition(int mediaItemIndex) { impl.seekToDefaultPosition(mediaItemIndex); }
    @Override public void seekTo(long positionMs) { impl.seekTo(positionMs); }
    @Override public void seekToPreviousMediaItem() { impl.seekToPreviousMediaItem(); }
    @Override public void seekToNext() { impl.seekToNext(); }
    @Override public int getRepeatMode() { return impl.getRepeatMode(); }
    @Override public void setRepeatMode(int repeatMode) { impl.setRepeatMode(repeatMode); }
    @Override public boolean getShuffleModeEnabled() { return impl.getShuffleModeEnabled(); }
    @Override public void setShuffleModeEnabled(boolean enabled) { impl.setShuffleModeEnabled(enabled); }
    @Override public PlaybackParameters getPlaybackParameters() { return impl.getPlaybackParameters(); }
    @Override public void setMediaItems(List<MediaItem> mediaItems) { impl.setMediaItems(mediaItems); }
    @Override public void setMediaItems(List<MediaItem> mediaItems, int startIndex, long startPositionMs) { impl.setMediaItems(mediaItems, startIndex, startPositionMs); }
    @Override public void addMediaItems(int index, List<MediaItem> mediaItems) { impl.addMediaItems(index, mediaItems); }
    @Override public void removeMediaItems(int fromIndex, int toIndex) { impl.removeMediaItems(fromIndex, toIndex); }
    @Override public Timeline getCurrentTimeline() { return impl.getCurrentTimeline(); }
    @Override public int getCurrentMediaItemIndex() { return impl.getCurrentMediaItemIndex(); }
    @Override @Nullable public MediaItem getCurrentMediaItem() { return impl.getCurrentMediaItem(); }
    @Override public long getCurrentPosition() { return impl.getCurrentPosition(); }
    @Override public MediaMetadata getMediaMetadata() { return impl.getMediaMetadata(); }
    @Override public MediaMetadata getPlaylistMetadata() { return impl.getPlaylistMetadata(); }
    @Override public void setPlaylistMetadata(MediaMetadata metadata) { impl.setPlaylistMetadata(metadata); }
    @Override public void setVideoSurface(@Nullable Surface surface) { impl.setVideoSurface(surface); }
    @Override public VideoSize getVideoSize() { return impl.getVideoSize(); }
    @Override public int getDeviceVolume() { return impl.getDeviceVolume(); }
    @Override public void setDeviceVolume(int volume) { impl.setDeviceVolume(volume); }
    @Override public void increaseDeviceVolume() { impl.increaseDeviceVolume(); }

    public static final class Builder {
        final Context context;
        final SessionToken token;
        /**
         * Evaluated when the Builder is created, so it takes the creating thread's looper, or the
         * main looper on a thread without one.
         */
        final Looper applicationLooper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        /**
         * The default listener does nothing.
         */
        private Listener listener = new Listener() {};

        public Builder(Context context, SessionToken token) { this.context = context; this.token = token; }
        public Builder setListener(Listener listener) { this.listener = listener; return this; }
        /**
         * The controller starts connecting during construction; the caller receives it through the
         * future.
         */
        public ListenableFuture<MediaController> buildAsync() {
            SettableFuture<MediaController> future = SettableFuture.create();
            new MediaController(this, listener, future);
            return future;
        }
    }

    /** Hears session events beside the player's state. */
    public interface Listener {
        /**
         * Each default does nothing, so apps override only the events they need.
         */
        default void onDisconnected(MediaController controller) {}
        default void onCustomCommand(MediaController controller, SessionCommand command, Bundle args) {}
        default void onExtrasChanged(MediaController controller, Bundle extras) {}
        default void onAvailableSessionCommandsChanged(MediaController controller, SessionCommands commands) {}
    }

    /** What a controller does for one kind of session. */
    interface MediaControllerImpl extends Player {
        /**
         * Called once, from the MediaController constructor.
         */
        void connect();
        /**
         * Reached only through MediaController.release, whose flag keeps it to one call.
         */
        void release();
        boolean isConnected();
        ListenableFuture<SessionResult> sendCustomCommand(SessionCommand command, Bundle args);
        ListenableFuture<SessionResult> setRating(String mediaId, Rating rating);
        ListenableFuture<SessionResult> setRating(Rating rating);
        SessionCommands getAvailableSessionCommands();
        Bundle getSessionExtras();
        void setMediaItem(MediaItem mediaItem);
        void addMediaItem(MediaItem mediaItem);
        void addMediaItem(int index, MediaItem mediaItem);
        void replaceMediaItem(int index, MediaItem mediaItem);
        void clearVideoSurface();
    }
}
