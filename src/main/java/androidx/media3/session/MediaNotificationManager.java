/*
 * Keeps one MediaController per session hosted by a MediaSessionService and turns each session's
 * player state into a media-style notification on the "media" channel. addSession registers a
 * session listener and starts building a controller; the notification is first built when that
 * future completes, and again whenever the session requests a refresh. update promotes the service
 * to foreground while a session plays, and otherwise posts an ordinary notification, leaving
 * foreground only when no session plays. Buttons are service PendingIntents: media keys use
 * ACTION_MEDIA_BUTTON, and custom commands carry the session id and extras back to onCustomAction.
 * Session work runs on each session's application handler.
 */
package androidx.media3.session;

import android.app.*;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.R;
import android.view.KeyEvent;
import com.google.common.util.concurrent.*;
import java.util.*;

/** Holds a service's sessions, each with a controller, and posts their notifications. */
final class MediaNotificationManager {
    /**
     * Insertion-ordered; an entry exists from addSession until removeSession, even while its
     * future is pending, so controller(s) can return null for a listed session.
     */
    final Map<MediaSession, ListenableFuture<MediaController>> controllers = new LinkedHashMap<>();
    private final MediaSessionService service;
    private final NotificationManager nm;

    MediaNotificationManager(MediaSessionService service) {
        this.service = service;
        nm = service.getSystemService(NotificationManager.class);
        // The channel id must match the one used in build, or notifications have no valid channel.
        nm.createNotificationChannel(new NotificationChannel("media", "Playback", NotificationManager.IMPORTANCE_LOW));
    }

    void addSession(MediaSession s) {
        // Duplicate adds are ignored, so a session gets one listener and one controller.
        if (controllers.containsKey(s)) { return; }
        // Posts to the session's handler; whether the session is released at the moment of the
        // refresh request decides between a task built from the service and an update of that
        // session.
        s.getImpl().setMediaSessionListener(x -> post(x, x.getImpl().isReleased() ? new s2_2(service, 1) : () -> update(x)));
        var f = new MediaController.Builder(service, s.getToken()).buildAsync();
        controllers.put(s, f);
        // The first notification is built once the controller is ready; the executor posts the
        // update to the session's handler.
        f.addListener(() -> update(s), r -> post(s, r));
    }

    /**
     * The listener is cleared first, so a late refresh request cannot rebuild this session's
     * notification. The map entry is removed only after release, so controller(s) can still find
     * the controller.
     */
    void removeSession(MediaSession s) {
        s.getImpl().setMediaSessionListener(null);
        release(s, new u2_2(controller(s), 0));
        controllers.remove(s);
        if (!anyPlaying()) { service.stopForeground(MediaSessionService.STOP_FOREGROUND_REMOVE); }
    }

    /**
     * Runs release for every listed session and cancels each notification; the map itself is left
     * as is.
     */
    void release() { controllers.keySet().forEach(s -> release(s, new s2_2(controller(s), 0))); }

    /**
     * The task is posted only if the controller finished building; the notification is cancelled
     * either way.
     */
    private void release(MediaSession s, Runnable r) {
        if (controller(s) != null) { post(s, r); }
        nm.cancel(id(s));
    }

    /**
     * Does nothing until the controller future has succeeded. A playing session goes through
     * startForeground under its own id. Otherwise STOP_FOREGROUND_DETACH, which keeps the
     * notification shown, is applied only when no session plays, and the notification is then
     * posted or replaced under the same id.
     */
    void update(MediaSession s) {
        var c = controller(s);
        if (c == null) { return; }
        var n = build(s, c);
        if (s.getPlayer().isPlaying()) { service.startForeground(id(s), n); return; }
        if (!anyPlaying()) { service.stopForeground(MediaSessionService.STOP_FOREGROUND_DETACH); }
        nm.notify(id(s), n);
    }

    /**
     * Matches sessions by the "id" extra that build puts in each custom intent; a session whose
     * controller is not ready is skipped.
     */
    void onCustomAction(Intent intent) {
        for (var s : controllers.keySet()) {
            var c = controller(s);
            if (c != null && s.getId().equals(intent.getStringExtra("id"))) { post(s, new w3_2(this, s, intent.getAction(), intent.getBundleExtra("extras"), c)); }
        }
    }

    /**
     * Wraps the delivered action and extras into a custom SessionCommand and sends it through the
     * session's own controller with empty args.
     */
    static void sendCustomCommand(MediaNotificationManager m, MediaSession s, String action, Bundle extras, MediaController c) { c.sendCustomCommand(new SessionCommand(action, extras), Bundle.EMPTY); }
    /**
     * Counts every listed session, whether or not its controller is ready.
     */
    boolean anyPlaying() { return controllers.keySet().stream().anyMatch(s -> s.getPlayer().isPlaying()); }

    private MediaController controller(MediaSession s) {
        // Futures.getDone throws if the future is not done or failed, and both cases give null,
        // which callers treat as "not ready".
        try { return Futures.getDone(controllers.get(s)); } catch (Exception e) { return null; }
    }

    private static void post(MediaSession s, Runnable r) { s.getImpl().getApplicationHandler().post(r); }
    /**
     * Offsets the id's hashCode by 1001; e.g. an id with hashCode 5 gets notification id 1006.
     * Sessions with equal ids get the same notification id, and the int sum wraps for hash codes
     * near the maximum.
     */
    private static int id(MediaSession s) { return 1001 + s.getId().hashCode(); }

    private Notification build(MediaSession s, MediaController c) {
        var p = s.getPlayer();
        // Compact view indexes 0, 1 and 2 are the first three actions added: previous, play or
        // pause, and next; custom actions are appended after them.
        var b = new Notification.Builder(service, "media").setSmallIcon(R.drawable.ic_media_play)
                .setContentTitle(p.getMediaMetadata().title).setContentText(p.getMediaMetadata().artist)
                .setStyle(new Notification.MediaStyle().setMediaSession(s.getPlatformToken()).setShowActionsInCompactView(0, 1, 2))
                .addAction(button(R.drawable.ic_media_previous, "Previous", KeyEvent.KEYCODE_MEDIA_PREVIOUS))
                .addAction(p.isPlaying() ? button(R.drawable.ic_media_pause, "Pause", KeyEvent.KEYCODE_MEDIA_PAUSE)
                        : button(R.drawable.ic_media_play, "Play", KeyEvent.KEYCODE_MEDIA_PLAY))
                .addAction(button(R.drawable.ic_media_next, "Next", KeyEvent.KEYCODE_MEDIA_NEXT));
        // Only COMMAND_CODE_CUSTOM commands become extra buttons. They share the notification id
        // as request code, but different actions still give distinct PendingIntents, and
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing one.
        for (SessionCommand command : c.getAvailableSessionCommands().commands) {
            if (command.commandCode == SessionCommand.COMMAND_CODE_CUSTOM) {
                b.addAction(action(R.drawable.ic_menu_more, command.customAction, id(s), new Intent(command.customAction).putExtra("id", s.getId()).putExtra("extras", command.customExtras)));
            }
        }
        return b.build();
    }

    /**
     * The key code doubles as request code because all these intents share ACTION_MEDIA_BUTTON;
     * with one code, FLAG_UPDATE_CURRENT would overwrite the key extra. Only ACTION_DOWN is sent,
     * the action MediaSessionImpl.onMediaButtonEvent acts on.
     */
    private Notification.Action button(int icon, String title, int key) { return action(icon, title, key, new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, key))); }

    private Notification.Action action(int icon, String title, int code, Intent intent) {
        // setClass sends each intent back to the service's own class; FLAG_IMMUTABLE stops the
        // receiver from changing the intent's extras.
        return new Notification.Action.Builder(Icon.createWithResource(service, icon), title,
                PendingIntent.getService(service, code, intent.setClass(service, service.getClass()), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT)).build();
    }
}
