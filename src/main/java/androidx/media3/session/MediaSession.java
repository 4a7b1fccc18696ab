/*
 * Public face of a session: each MediaSession method forwards to the MediaSessionImpl made in the
 * constructor, and getPlayer unwraps the PlayerWrapper the impl holds. Builder collects a context,
 * a player and an optional Callback. Callback gives defaults for each decision the app may
 * override. ControllerInfo records a connected controller's package, its event channel and its
 * allowed commands. ControllerCb is the channel the impl writes events into, and ConnectionResult
 * carries onConnect's accept-or-reject answer. createImpl runs from the constructor, so an
 * override runs before the subclass's own fields are set.
 */
package androidx.media3.session;

import android.content.*;
import android.os.*;
import androidx.annotation.Nullable;
import androidx.media3.common.*;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.List;

/** A session around a player that controllers connect to. */
public class MediaSession {
    /**
     * Set once in the constructor via createImpl; every public method goes through it.
     */
    private final MediaSessionImpl impl;

    MediaSession(Context context, Player player, Callback callback) { impl = createImpl(context, player, callback); }
    /**
     * Overridable hook. The id given here is what getId returns, which MediaNotificationManager
     * uses for notification ids and for matching custom-action intents.
     */
    MediaSessionImpl createImpl(Context context, Player player, Callback callback) { return new MediaSessionImpl(this, context, "", player, callback); }
    MediaSessionImpl getImpl() { return impl; }
    public final String getId() { return impl.getId(); }
    public final SessionToken getToken() { return impl.getToken(); }
    public final android.media.session.MediaSession.Token getPlatformToken() { return impl.getPlatformToken(); }
    /**
     * Returns the app's player, not the wrapper, which is also what setPlayer compares its
     * argument against by reference.
     */
    public final Player getPlayer() { return impl.getPlayerWrapper().getWrappedPlayer(); }
    /**
     * Passing the current player again does nothing; the swap itself happens on the application
     * thread.
     */
    public final void setPlayer(Player player) { impl.setPlayer(player); }
    /**
     * Repeat calls do nothing; the teardown runs on the application thread.
     */
    public final void release() { impl.release(); }
    public final List<ControllerInfo> getConnectedControllers() { return impl.getConnectedControllers(); }
    public final void sendCustomCommand(ControllerInfo controller, SessionCommand command, Bundle args) { impl.sendCustomCommand(controller, command, args); }
    /**
     * Reaches each controller of the session stub plus the legacy broadcast channel once.
     */
    public final void broadcastCustomCommand(SessionCommand command, Bundle args) { impl.broadcastCustomCommand(command, args); }
    /**
     * The impl stores a copy of the Bundle, so later edits by the caller are not sent.
     */
    public final void setSessionExtras(Bundle sessionExtras) { impl.setSessionExtras(sessionExtras); }
    /**
     * Overwrites the controller's stored command sets and informs it, with no check against what
     * onConnect granted.
     */
    public final void setAvailableCommands(ControllerInfo controller, SessionCommands sessionCommands, Player.Commands playerCommands) { impl.setAvailableCommands(controller, sessionCommands, playerCommands); }

    public static final class Builder {
        private final Context context;
        private final Player player;
        /**
         * An anonymous Callback using every interface default, so setCallback is optional.
         */
        private Callback callback = new Callback() {};

        public Builder(Context context, Player player) { this.context = context; this.player = player; }
        public Builder setCallback(Callback callback) { this.callback = callback; return this; }
        /**
         * Each call makes a new session and impl from the same context, player and callback.
         */
        public MediaSession build() { return new MediaSession(context, player, callback); }
    }

    /** What the app decides; each method has a default. */
    public interface Callback {
        /**
         * Each default forwards to a static helper, passing this callback first.
         * MediaSessionImpl.onConnectOnHandler copies the returned command sets into the
         * ControllerInfo.
         */
        default ConnectionResult onConnect(MediaSession session, ControllerInfo controller) { return q4_2.onConnect(this, session, controller); }
        default void onPostConnect(MediaSession session, ControllerInfo controller) { q4_2.onPostConnect(this, session, controller); }
        default void onDisconnected(MediaSession session, ControllerInfo controller) { q4_2.onDisconnected(this, session, controller); }
        @Deprecated default int onPlayerCommandRequest(MediaSession session, ControllerInfo controller, int playerCommand) { return q4_2.onPlayerCommandRequest(this, session, controller, playerCommand); }
        /**
         * Two overloads: MediaSessionImpl calls this one when the controller named a media id, and
         * the next one when it did not.
         */
        default ListenableFuture<SessionResult> onSetRating(MediaSession session, ControllerInfo controller, String mediaId, Rating rating) { return q4_2.onSetRating(this, session, controller, mediaId, rating); }
        default ListenableFuture<SessionResult> onSetRating(MediaSession session, ControllerInfo controller, Rating rating) { return q4_2.onSetRating(this, session, controller, rating); }
        default ListenableFuture<SessionResult> onCustomCommand(MediaSession session, ControllerInfo controller, SessionCommand customCommand, Bundle args) { return q4_2.onCustomCommand(this, session, controller, customCommand, args); }
        /**
         * Declared with a wildcard list, while onAddMediaItemsOnHandler passes a List<MediaItem>
         * and expects MediaItems back.
         */
        default ListenableFuture<List<MediaItem>> onAddMediaItems(MediaSession session, ControllerInfo controller, List<?> mediaItems) { return q4_2.onAddMediaItems(this, session, controller, mediaItems); }
        /**
         * The returned items, start index and position replace the list the controller sent.
         */
        default ListenableFuture<MediaItemsWithStartPosition> onSetMediaItems(MediaSession session, ControllerInfo controller,
                List<MediaItem> mediaItems, int startIndex, long startPositionMs) {
            return q4_2.onSetMediaItems(this, session, controller, mediaItems, startIndex, startPositionMs);
        }

        /**
         * Returning true stops MediaSessionImpl.onMediaButtonEvent from applying its own key
         * handling.
         */
        default boolean onMediaButtonEvent(MediaSession session, ControllerInfo controller, Intent intent) { return q4_2.onMediaButtonEvent(this, session, controller, intent); }
        /**
         * Called only from handlePlayButton, and only when the player's timeline is empty; the
         * returned items are set on the player and played.
         */
        default ListenableFuture<MediaItemsWithStartPosition> onPlaybackResumption(MediaSession session, ControllerInfo controller) { return q4_2.onPlaybackResumption(this, session, controller); }
    }

    /** A controller as the session knows it. */
    public static final class ControllerInfo {
        /**
         * Sent as the controller interface version with every player-info push.
         */
        static final int CONTROLLER_VERSION = 1;

        private final String packageName;
        /**
         * May be null; runRemoteControllerTask skips a null channel, so such a controller receives
         * no events.
         */
        @Nullable private final ControllerCb controllerCb;
        /**
         * Start EMPTY and are replaced by onConnectOnHandler and setAvailableCommands. They are
         * package-private and mutable, written directly by the impl.
         */
        SessionCommands availableSessionCommands = SessionCommands.EMPTY;
        Player.Commands availablePlayerCommands = Player.Commands.EMPTY;

        /**
         * No equals or hashCode override, so maps keyed by ControllerInfo, such as the library
         * subscriptions, match by instance.
         */
        ControllerInfo(String packageName, @Nullable ControllerCb controllerCb) { this.packageName = packageName; this.controllerCb = controllerCb; }
        public String getPackageName() { return packageName; }
        @Nullable ControllerCb getControllerCb() { return controllerCb; }
    }

    /** Carries session events to one controller. */
    interface ControllerCb {
        /**
         * Each default forwards to a static helper with this channel. seq is the number the
         * session supplies, 0 in every dispatch shown.
         */
        default void onDisconnected(int seq) throws RemoteException { r4_2.g(this, seq); }
        default void onSessionResult(int seq, SessionResult result) throws RemoteException { r4_2.D(this, seq, result); }
        default void onLibraryResult(int seq, LibraryResult<?> result) throws RemoteException { r4_2.j(this, seq, result); }

        /**
         * dispatchPlayerInfoUpdate always passes true for both exclude flags; timeline changes
         * travel separately through onTimelineChanged.
         */
        default void onPlayerInfoChanged(int seq, PlayerInfo playerInfo, Player.Commands availableCommands,
                boolean excludeTimeline, boolean excludeTracks, int controllerInterfaceVersion) throws RemoteException {
            r4_2.t(this, seq, playerInfo, availableCommands, excludeTimeline, excludeTracks, controllerInterfaceVersion);
        }

        /**
         * This method and the following ones up to onPlayerChanged declare no checked
         * RemoteException, unlike the rest of the interface.
         */
        default void onTimelineChanged(int seq, Timeline timeline, int reason) { r4_2.F(this, seq, timeline, reason); }
        default void onMediaItemTransition(int seq, @Nullable MediaItem mediaItem, int reason) { r4_2.k(this, seq, mediaItem, reason); }
        default void onPlaybackParametersChanged(int seq, PlaybackParameters playbackParameters) { r4_2.o(this, seq, playbackParameters); }
        default void onTrackSelectionParametersChanged(int seq, TrackSelectionParameters parameters) { r4_2.G(this, seq, parameters); }
        default void onPlayerError(int seq, @Nullable PlaybackException playerError) { r4_2.s(this, seq, playerError); }
        default void onVideoSizeChanged(int seq, VideoSize videoSize) { r4_2.I(this, seq, videoSize); }
        default void onPlaylistMetadataChanged(int seq, MediaMetadata playlistMetadata) { r4_2.u(this, seq, playlistMetadata); }
        default void onPlayerChanged(int seq, @Nullable PlayerWrapper oldPlayerWrapper, PlayerWrapper newPlayerWrapper) { r4_2.r(this, seq, oldPlayerWrapper, newPlayerWrapper); }
        default void sendCustomCommand(int seq, SessionCommand command, Bundle args) throws RemoteException { r4_2.K(this, seq, command, args); }
        default void onSessionExtrasChanged(int seq, Bundle sessionExtras) throws RemoteException { r4_2.C(this, seq, sessionExtras); }
        default void onAvailableCommandsChangedFromSession(int seq, SessionCommands sessionCommands, Player.Commands playerCommands) throws RemoteException { r4_2.c(this, seq, sessionCommands, playerCommands); }
        default void onChildrenChanged(int seq, String parentId, int itemCount, @Nullable MediaLibraryService.LibraryParams params) throws RemoteException { r4_2.d(this, seq, parentId, itemCount, params); }
        default void onSearchResultChanged(int seq, String query, int itemCount, @Nullable MediaLibraryService.LibraryParams params) throws RemoteException { r4_2.y(this, seq, query, itemCount, params); }
    }

    /** Accepts a connection with the allowed commands, or rejects it. */
    public static final class ConnectionResult {
        /**
         * Only set-rating by default; AcceptedResultBuilder adds the library commands for library
         * sessions.
         */
        public static final SessionCommands DEFAULT_SESSION_COMMANDS = new SessionCommands.Builder().add(SessionCommand.COMMAND_CODE_SESSION_SET_RATING).build();

        public final boolean isAccepted;
        public final SessionCommands availableSessionCommands;
        public final Player.Commands availablePlayerCommands;

        /**
         * Private, so results come only from reject or AcceptedResultBuilder.
         */
        private ConnectionResult(boolean isAccepted, SessionCommands availableSessionCommands, Player.Commands availablePlayerCommands) {
            this.isAccepted = isAccepted; this.availableSessionCommands = availableSessionCommands; this.availablePlayerCommands = availablePlayerCommands;
        }

        /**
         * A rejection carries EMPTY sets, which onConnectOnHandler still copies into the
         * ControllerInfo.
         */
        public static ConnectionResult reject() { return new ConnectionResult(false, SessionCommands.EMPTY, Player.Commands.EMPTY); }

        /** Starts from the defaults for the session's kind. */
        public static final class AcceptedResultBuilder {
            private SessionCommands availableSessionCommands;
            /**
             * Every player command is allowed unless replaced.
             */
            private Player.Commands availablePlayerCommands = new Player.Commands.Builder().addAllCommands().build();

            /**
             * The session's runtime type picks the default: a MediaLibrarySession gets the library
             * commands on top of DEFAULT_SESSION_COMMANDS, any other session gets
             * DEFAULT_SESSION_COMMANDS alone.
             */
            public AcceptedResultBuilder(MediaSession session) { availableSessionCommands = session instanceof MediaLibraryService.MediaLibrarySession ? DEFAULT_SESSION_COMMANDS.buildUpon().addAllLibraryCommands().build() : DEFAULT_SESSION_COMMANDS; }

            public AcceptedResultBuilder setAvailableSessionCommands(SessionCommands availableSessionCommands) { this.availableSessionCommands = availableSessionCommands; return this; }
            public AcceptedResultBuilder setAvailablePlayerCommands(Player.Commands availablePlayerCommands) { this.availablePlayerCommands = availablePlayerCommands; return this; }
            /**
             * Always accepted; rejection goes through ConnectionResult.reject instead.
             */
            public ConnectionResult build() { return new ConnectionResult(true, availableSessionCommands, availablePlayerCommands); }
        }
    }

    /**
     * Returned by onSetMediaItems and onPlaybackResumption; handlePlayButton hands the three
     * fields straight to setMediaItems.
     */
    public static final class MediaItemsWithStartPosition {
        public final List<MediaItem> mediaItems;
        public final int startIndex;
        public final long startPositionMs;

        /**
         * Stores the list reference and startIndex as given, with no copy and no range check.
         */
        public MediaItemsWithStartPosition(List<MediaItem> mediaItems, int startIndex, long startPositionMs) { this.mediaItems = mediaItems; this.startIndex = startIndex; this.startPositionMs = startPositionMs; }
    }
}
