/*
 * Provides static, empty bodies for controller callback notifications. Each takes the callback and
 * an integer first and ignores every argument. Because nothing is read, any integer and null
 * values, including those marked @Nullable, pass without effect or exception. A callback that must
 * react to one of these events needs its own implementation, since calling these delivers nothing.
 */
package androidx.media3.session;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;

import java.util.List;

/** No-op defaults for the MediaSession.ControllerCb callbacks, with the callback passed as first argument. */
public final class r4_2 {
    /**
     * Drops the long after the integer; z has the same parameter list and the same empty body.
     */
    public static void A(MediaSession.ControllerCb cb, int i, long l) {
    }

    public static void B(MediaSession.ControllerCb cb, int i, PendingIntent intent) {
    }

    public static void C(MediaSession.ControllerCb cb, int i, Bundle bundle) {
    }

    public static void D(MediaSession.ControllerCb cb, int i, SessionResult result) {
    }

    public static void E(MediaSession.ControllerCb cb, int i, boolean z) {
    }

    /**
     * Both the Timeline and the trailing integer are discarded, so an empty timeline is treated no
     * differently from any other here.
     */
    public static void F(MediaSession.ControllerCb cb, int i, Timeline timeline, int i1) {
    }

    public static void G(MediaSession.ControllerCb cb, int i, TrackSelectionParameters parameters) {
    }

    public static void H(MediaSession.ControllerCb cb, int i, Tracks tracks) {
    }

    public static void I(MediaSession.ControllerCb cb, int i, VideoSize size) {
    }

    public static void J(MediaSession.ControllerCb cb, int i, float f) {
    }

    public static void K(MediaSession.ControllerCb cb, int i, SessionCommand command, Bundle bundle) {
    }

    public static void L(MediaSession.ControllerCb cb, int i, List list) {
    }

    public static void a(MediaSession.ControllerCb cb, int i, AudioAttributes attributes) {
    }

    public static void b(MediaSession.ControllerCb cb, int i, Player.Commands commands) {
    }

    /**
     * Receives session and player command sets together and keeps neither.
     */
    public static void c(MediaSession.ControllerCb cb, int i, SessionCommands commands, Player.Commands commands1) {
    }

    /**
     * d and y share one parameter list, and both ignore the string, the integer and the optional
     * params.
     */
    public static void d(MediaSession.ControllerCb cb, int i, String s, int i1,
            @Nullable MediaLibraryService.LibraryParams params) {
    }

    public static void e(MediaSession.ControllerCb cb, int i, DeviceInfo info) {
    }

    public static void f(MediaSession.ControllerCb cb, int i, int i1, boolean z) {
    }

    /**
     * g and w take only the callback and integer, so a call does nothing beyond returning.
     */
    public static void g(MediaSession.ControllerCb cb, int i) {
    }

    /**
     * h, i and E share the same boolean signature and empty body, so calling one in place of
     * another changes nothing observable here.
     */
    public static void h(MediaSession.ControllerCb cb, int i, boolean z) {
    }

    public static void i(MediaSession.ControllerCb cb, int i, boolean z) {
    }

    public static void j(MediaSession.ControllerCb cb, int i, LibraryResult result) {
    }

    public static void k(MediaSession.ControllerCb cb, int i, @Nullable MediaItem item, int i1) {
    }

    /**
     * l and u share a MediaMetadata signature and an empty body.
     */
    public static void l(MediaSession.ControllerCb cb, int i, MediaMetadata metadata) {
    }

    /**
     * The position info, both booleans and the integer are ignored, so no range on them is
     * checked.
     */
    public static void m(MediaSession.ControllerCb cb, int i, SessionPositionInfo info, boolean z, boolean z1, int i1) {
    }

    public static void n(MediaSession.ControllerCb cb, int i, boolean z, int i1) {
    }

    public static void o(MediaSession.ControllerCb cb, int i, PlaybackParameters parameters) {
    }

    public static void p(MediaSession.ControllerCb cb, int i, int i1, @Nullable PlaybackException e) {
    }

    public static void q(MediaSession.ControllerCb cb, int i, int i1) {
    }

    /**
     * Neither the optional previous wrapper nor the new one is touched.
     */
    public static void r(MediaSession.ControllerCb cb, int i, @Nullable PlayerWrapper wrapper, PlayerWrapper wrapper1) {
    }

    public static void s(MediaSession.ControllerCb cb, int i, @Nullable PlaybackException e) {
    }

    /**
     * All five values after the integer are dropped.
     */
    public static void t(MediaSession.ControllerCb cb, int i, PlayerInfo info, Player.Commands commands, boolean z,
            boolean z1, int i1) {
    }

    public static void u(MediaSession.ControllerCb cb, int i, MediaMetadata metadata) {
    }

    public static void v(MediaSession.ControllerCb cb, int i, Player.PositionInfo info, Player.PositionInfo info1,
            int i1) {
    }

    public static void w(MediaSession.ControllerCb cb, int i) {
    }

    public static void x(MediaSession.ControllerCb cb, int i, int i1) {
    }

    public static void y(MediaSession.ControllerCb cb, int i, String s, int i1,
            @Nullable MediaLibraryService.LibraryParams params) {
    }

    public static void z(MediaSession.ControllerCb cb, int i, long l) {
    }
}
