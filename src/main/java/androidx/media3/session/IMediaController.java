/*
 * Declares the calls a session makes into a controller: connection and disconnection, results of
 * earlier requests, player state and timeline updates, custom commands, extras, command changes
 * and library change notices. Each method takes an int seq as its first argument and may throw
 * RemoteException.
 */
package androidx.media3.session;

import android.os.*;
import androidx.annotation.Nullable;
import androidx.media3.common.*;
import java.util.List;

/** Calls from a session to one of its controllers. */
public interface IMediaController {
    void onConnected(int seq, ConnectionState connectionState) throws RemoteException;
    void onDisconnected(int seq) throws RemoteException;
    void onSessionResult(int seq, SessionResult result) throws RemoteException;
    void onLibraryResult(int seq, LibraryResult<?> result) throws RemoteException;
    void onPlayerInfoChanged(int seq, PlayerInfo playerInfo, PlayerInfo.BundlingExclusions bundlingExclusions) throws RemoteException;
    void onTimelineChanged(int seq, List<MediaItem> mediaItems, int reason) throws RemoteException;
    void onCustomCommand(int seq, SessionCommand command, Bundle args) throws RemoteException;
    void onExtrasChanged(int seq, Bundle extras) throws RemoteException;
    void onAvailableCommandsChangedFromSession(int seq, SessionCommands sessionCommands, Player.Commands playerCommands) throws RemoteException;
    /**
     * itemCount and the nullable libraryParams describe the changed children of parentId;
     * onSearchResultChanged has the same shape, keyed by query instead.
     */
    void onChildrenChanged(int seq, String parentId, int itemCount, @Nullable Bundle libraryParams) throws RemoteException;
    void onSearchResultChanged(int seq, String query, int itemCount, @Nullable Bundle libraryParams) throws RemoteException;
}
