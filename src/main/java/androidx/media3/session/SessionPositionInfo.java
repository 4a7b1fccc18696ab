package androidx.media3.session;

import androidx.media3.common.Player;

/** The player's position as the session saw it at a moment. */
public final class SessionPositionInfo {
    public static final SessionPositionInfo DEFAULT = new SessionPositionInfo(new Player.PositionInfo(0, 0));

    public final Player.PositionInfo positionInfo;

    public SessionPositionInfo(Player.PositionInfo positionInfo) { this.positionInfo = positionInfo; }
}
