package androidx.media3.session;

import android.os.Bundle;
import androidx.media3.common.Player;

/** What a session tells a controller when it accepts it. */
final class ConnectionState {
    public final IMediaSession sessionBinder;
    public final SessionCommands sessionCommands;
    public final Player.Commands playerCommands;
    public final Bundle sessionExtras;
    public final PlayerInfo playerInfo;

    public ConnectionState(IMediaSession sessionBinder, SessionCommands sessionCommands,
            Player.Commands playerCommands, Bundle sessionExtras, PlayerInfo playerInfo) {
        this.sessionBinder = sessionBinder;
        this.sessionCommands = sessionCommands;
        this.playerCommands = playerCommands;
        this.sessionExtras = sessionExtras;
        this.playerInfo = playerInfo;
    }
}
