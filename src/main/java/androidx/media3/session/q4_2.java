/*
 * Supplies fallback behaviour for session callback hooks as static methods that take the callback
 * explicitly. Void hooks do nothing. Rating and custom-command hooks complete with a not-supported
 * result, and playback resumption fails. onSetMediaItems goes through the callback's own
 * onAddMediaItems, so an override of that hook changes what setting items produces.
 */
package androidx.media3.session;

import android.content.Intent;
import android.os.Bundle;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Rating;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.common.util.Util;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Iterator;
import java.util.List;

/** Default behaviour of the MediaSession.Callback methods, with the callback passed as first argument. */
public final class q4_2 {
    public static void onDisconnected(MediaSession.Callback callback, MediaSession mediaSession, MediaSession.ControllerInfo controllerInfo) {
    }

    /**
     * Returns false for every intent, so the button event is reported as not handled by this hook.
     */
    @UnstableApi
    public static boolean onMediaButtonEvent(MediaSession.Callback callback, MediaSession mediaSession, MediaSession.ControllerInfo controllerInfo, Intent intent) {
        return false;
    }

    @UnstableApi
    public static ListenableFuture onPlaybackResumption(MediaSession.Callback callback, MediaSession mediaSession, MediaSession.ControllerInfo controllerInfo) {
        // The returned future has already failed with UnsupportedOperationException, so any caller
        // waiting on it sees the failure at once.
        return Futures.immediateFailedFuture(new UnsupportedOperationException());
    }

    @Deprecated
    public static int onPlayerCommandRequest(MediaSession.Callback callback, MediaSession mediaSession, MediaSession.ControllerInfo controllerInfo, int playerCommand) {
        // Returns 0 whatever playerCommand is requested; the argument is never read.
        return 0;
    }

    public static void onPostConnect(MediaSession.Callback callback, MediaSession mediaSession, MediaSession.ControllerInfo controllerInfo) {
    }

    public static ListenableFuture onAddMediaItems(MediaSession.Callback callback, MediaSession mediaSession, MediaSession.ControllerInfo controllerInfo, List list) {
        // Items without a local configuration cannot be played
        Iterator it = list.iterator();
        // One item without localConfiguration fails the whole list. For [a, b] where only b lacks
        // it, the loop returns the failed future when it reaches b. An empty list never enters the
        // loop and succeeds.
        while (it.hasNext()) {
            if (((MediaItem) it.next()).localConfiguration == null) {
                return Futures.immediateFailedFuture(new UnsupportedOperationException());
            }
        }
        // The same list object comes back unchanged, wrapped in an already-completed future.
        return Futures.immediateFuture(list);
    }

    public static MediaSession.ConnectionResult onConnect(MediaSession.Callback callback, MediaSession mediaSession, MediaSession.ControllerInfo controllerInfo) {
        // Every controller is accepted with the builder's default result for this session.
        return new MediaSession.ConnectionResult.AcceptedResultBuilder(mediaSession).build();
    }

    public static ListenableFuture onCustomCommand(MediaSession.Callback callback, MediaSession mediaSession, MediaSession.ControllerInfo controllerInfo, SessionCommand sessionCommand, Bundle bundle) {
        // Completes at once with RESULT_ERROR_NOT_SUPPORTED rather than failing the future, so
        // callers read the error from the result code.
        return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED));
    }

    public static ListenableFuture onSetRating(MediaSession.Callback callback, MediaSession mediaSession, MediaSession.ControllerInfo controllerInfo, Rating rating) {
        return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED));
    }

    /**
     * The overload taking a String behaves the same as the one without it: the id and the rating
     * are both ignored.
     */
    public static ListenableFuture onSetRating(MediaSession.Callback callback, MediaSession mediaSession, MediaSession.ControllerInfo controllerInfo, String str, Rating rating) {
        return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED));
    }

    @UnstableApi
    public static ListenableFuture onSetMediaItems(MediaSession.Callback callback, MediaSession mediaSession, MediaSession.ControllerInfo controllerInfo, List list, int startIndex, long startPositionMs) {
        // Calls callback.onAddMediaItems rather than the static default, so an overridden add hook
        // applies here too. The resolved items are then wrapped with startIndex and
        // startPositionMs as given.
        return Util.transformFutureAsync(callback.onAddMediaItems(mediaSession, controllerInfo, list),
                mediaItems -> Futures.immediateFuture(new MediaSession.MediaItemsWithStartPosition(mediaItems, startIndex, startPositionMs)));
    }
}
