/*
 * Holds what a controller receives when a session accepts it: the session's binder, the session
 * and player commands it may use, the session extras and the current player state. The constructor
 * stores each reference as given, without checks.
 */
package androidx.media3.session;

import android.os.Bundle;
import androidx.media3.common.Player;

/** What a session tells a controller when it accepts it. */
final class ConnectionState {
    final IMediaSession sessionBinder;
    final SessionCommands sessionCommands;
    final Player.Commands playerCommands;
    final Bundle sessionExtras;
    final PlayerInfo playerInfo;

    ConnectionState(IMediaSession sessionBinder, SessionCommands sessionCommands, Player.Commands playerCommands, Bundle sessionExtras, PlayerInfo playerInfo) {
        this.sessionBinder = sessionBinder;
        this.sessionCommands = sessionCommands;
        this.playerCommands = playerCommands;
        this.sessionExtras = sessionExtras;
        this.playerInfo = playerInfo;
    }
}
