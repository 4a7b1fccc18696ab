package androidx.media3.session;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.view.KeyEvent;
import androidx.annotation.Nullable;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

/** Posts one media notification per session of a service, read from a controller connected to that session. */
final class MediaNotificationManager {
    static final String ACTION_CUSTOM = "androidx.media3.session.CUSTOM_NOTIFICATION_ACTION";
    static final String EXTRA_SESSION_ID = "sessionId";
    static final String EXTRA_CUSTOM_ACTION = "customAction";
    static final String EXTRA_CUSTOM_EXTRAS = "customExtras";
    private static final String CHANNEL_ID = "media_playback";
    private static final int NOTIFICATION_ID = 1001;
    private static final int PENDING_INTENT_FLAGS = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;

    private final MediaSessionService service;
    private final NotificationManager notificationManager;
    private final Map<MediaSession, ListenableFuture<MediaController>> controllers = new HashMap<>();

    MediaNotificationManager(MediaSessionService service) {
        this.service = service;
        notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(
                new NotificationChannel(CHANNEL_ID, "Now playing", NotificationManager.IMPORTANCE_LOW));
    }

    void addSession(MediaSession session) {
        ListenableFuture<MediaController> future = new MediaController.Builder(service, session.getToken()).buildAsync();
        controllers.put(session, future);
        future.addListener(() -> {
            MediaController controller = getConnectedController(session);
            if (controller != null) {
                controller.addListener(new Player.Listener() {
                    @Override
                    public void onEvents(Player player, Player.Events events) {
                        updateNotification(session);
                    }
                });
                updateNotification(session);
            }
        }, session.getImpl().getApplicationHandler()::post);
    }

    void removeSession(MediaSession session) {
        MediaController controller = getConnectedController(session);
        ListenableFuture<MediaController> future = controllers.remove(session);
        if (controller != null) {
            session.getImpl().getApplicationHandler().post(new u2_2(controller, 0));
        } else if (future != null) {
            MediaController.releaseFuture(future);
        }
        notificationManager.cancel(notificationId(session));
    }

    void release() {
        for (MediaSession session : new ArrayList<>(controllers.keySet())) {
            MediaController controller = getConnectedController(session);
            if (controller != null) {
                session.getImpl().getApplicationHandler().post(new s2_2(controller, 0));
            } else {
                MediaController.releaseFuture(controllers.get(session));
            }
            notificationManager.cancel(notificationId(session));
        }
        controllers.clear();
    }

    void updateNotification(MediaSession session) {
        MediaController controller = getConnectedController(session);
        if (controller == null) {
            return;
        }
        int id = notificationId(session);
        boolean playing = isPlaying(controller);
        if (!playing && !isAnyOtherPlaying(session)) {
            service.stopForeground(Service.STOP_FOREGROUND_DETACH);
        }
        if (session.getImpl().isReleased() || controller.getMediaItemCount() == 0) {
            notificationManager.cancel(id);
        } else if (playing) {
            service.startForeground(id, buildNotification(session, controller, true));
        } else {
            notificationManager.notify(id, buildNotification(session, controller, false));
        }
    }

    void onCustomAction(MediaSession session, String action, Bundle extras) {
        MediaController controller = getConnectedController(session);
        if (controller != null) {
            session.getImpl().getApplicationHandler().post(new w3_2(this, session, action, extras, controller));
        }
    }

    static void h(MediaNotificationManager manager, MediaSession session, String action, Bundle extras,
            MediaController controller) {
        SessionCommand command = new SessionCommand(action, extras);
        if (controller.getAvailableSessionCommands().contains(command)) {
            controller.sendCustomCommand(command, Bundle.EMPTY);
        }
    }

    static boolean isPlaying(Player player) {
        int state = player.getPlaybackState();
        return player.getPlayWhenReady() && (state == Player.STATE_READY || state == Player.STATE_BUFFERING);
    }

    private boolean isAnyOtherPlaying(MediaSession session) {
        for (MediaSession other : controllers.keySet()) {
            MediaController controller = getConnectedController(other);
            if (other != session && controller != null && isPlaying(controller)) {
                return true;
            }
        }
        return false;
    }

    @Nullable
    private MediaController getConnectedController(MediaSession session) {
        ListenableFuture<MediaController> future = controllers.get(session);
        if (future == null || !future.isDone() || future.isCancelled()) {
            return null;
        }
        try {
            return Futures.getDone(future);
        } catch (ExecutionException e) {
            return null;
        }
    }

    private static int notificationId(MediaSession session) {
        return NOTIFICATION_ID + session.getId().hashCode();
    }

    private Notification buildNotification(MediaSession session, MediaController controller, boolean playing) {
        MediaMetadata metadata = controller.getMediaMetadata();
        Notification.Builder builder = new Notification.Builder(service, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(metadata.title)
                .setContentText(metadata.artist)
                .setStyle(new Notification.MediaStyle()
                        .setMediaSession(session.getPlatformToken())
                        .setShowActionsInCompactView(0, 1, 2))
                .addAction(mediaButtonAction(android.R.drawable.ic_media_previous, "Previous", KeyEvent.KEYCODE_MEDIA_PREVIOUS))
                .addAction(playing
                        ? mediaButtonAction(android.R.drawable.ic_media_pause, "Pause", KeyEvent.KEYCODE_MEDIA_PAUSE)
                        : mediaButtonAction(android.R.drawable.ic_media_play, "Play", KeyEvent.KEYCODE_MEDIA_PLAY))
                .addAction(mediaButtonAction(android.R.drawable.ic_media_next, "Next", KeyEvent.KEYCODE_MEDIA_NEXT));
        for (SessionCommand command : controller.getAvailableSessionCommands().commands) {
            if (command.commandCode == SessionCommand.COMMAND_CODE_CUSTOM) {
                Intent intent = new Intent(ACTION_CUSTOM).setClass(service, service.getClass())
                        .putExtra(EXTRA_SESSION_ID, session.getId())
                        .putExtra(EXTRA_CUSTOM_ACTION, command.customAction)
                        .putExtra(EXTRA_CUSTOM_EXTRAS, command.customExtras);
                builder.addAction(action(android.R.drawable.ic_menu_more, command.customAction,
                        (session.getId() + "/" + command.customAction).hashCode(), intent));
            }
        }
        return builder.build();
    }

    private Notification.Action mediaButtonAction(int icon, String title, int keyCode) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON).setClass(service, service.getClass())
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        return action(icon, title, keyCode, intent);
    }

    private Notification.Action action(int icon, CharSequence title, int requestCode, Intent intent) {
        PendingIntent pendingIntent = PendingIntent.getService(service, requestCode, intent, PENDING_INTENT_FLAGS);
        return new Notification.Action.Builder(Icon.createWithResource(service, icon), title, pendingIntent).build();
    }
}
