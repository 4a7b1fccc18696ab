package androidx.media3.session;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Process;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.List;

/** A service that hosts sessions: controllers bind to it, and media buttons and notification actions reach it. */
public abstract class MediaSessionService extends Service {
    public static final String SERVICE_INTERFACE = "androidx.media3.session.MediaSessionService";

    private final List<MediaSession> sessions = new ArrayList<>();
    private MediaNotificationManager notificationManager;

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = new MediaNotificationManager(this);
    }

    @Nullable
    public abstract MediaSession onGetSession(MediaSession.ControllerInfo controllerInfo);

    public final void addSession(MediaSession session) {
        if (sessions.contains(session)) {
            return;
        }
        sessions.add(session);
        session.getImpl().setMediaSessionListener(this::onNotificationRefreshRequired);
        notificationManager.addSession(session);
    }

    public final void removeSession(MediaSession session) {
        sessions.remove(session);
        session.getImpl().setMediaSessionListener(null);
        notificationManager.removeSession(session);
    }

    public final List<MediaSession> getSessions() {
        return new ArrayList<>(sessions);
    }

    @Override
    @Nullable
    public IBinder onBind(@Nullable Intent intent) {
        if (intent == null || !(SERVICE_INTERFACE.equals(intent.getAction())
                || MediaLibraryService.SERVICE_INTERFACE.equals(intent.getAction()))) {
            return null;
        }
        MediaSession session = onGetSession(new MediaSession.ControllerInfo(getPackageName(), Binder.getCallingUid(),
                MediaSession.ControllerInfo.CONTROLLER_VERSION, Bundle.EMPTY, null));
        if (session == null) {
            return null;
        }
        addSession(session);
        return session.getImpl().getSessionStub();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
            MediaSession session = sessions.isEmpty() ? null : sessions.get(0);
            if (session == null) {
                session = onGetSession(createMediaButtonInfo(getPackageName()));
                if (session == null) {
                    return START_NOT_STICKY;
                }
                addSession(session);
            }
            session.getImpl().getApplicationHandler().post(new v3_2(1, session.getImpl(), intent));
        } else if (MediaNotificationManager.ACTION_CUSTOM.equals(intent.getAction())) {
            String sessionId = intent.getStringExtra(MediaNotificationManager.EXTRA_SESSION_ID);
            for (MediaSession session : sessions) {
                if (session.getId().equals(sessionId)) {
                    notificationManager.onCustomAction(session,
                            intent.getStringExtra(MediaNotificationManager.EXTRA_CUSTOM_ACTION),
                            intent.getBundleExtra(MediaNotificationManager.EXTRA_CUSTOM_EXTRAS));
                    break;
                }
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (MediaSession session : sessions) {
            session.getImpl().setMediaSessionListener(null);
        }
        notificationManager.release();
    }

    private void onNotificationRefreshRequired(MediaSession session) {
        if (session.getImpl().isReleased()) {
            session.getImpl().getApplicationHandler().post(new s2_2(this, 1));
        } else {
            notificationManager.updateNotification(session);
        }
    }

    private static MediaSession.ControllerInfo createMediaButtonInfo(String packageName) {
        return new MediaSession.ControllerInfo(packageName, Process.myUid(),
                MediaSession.ControllerInfo.LEGACY_CONTROLLER_VERSION, Bundle.EMPTY, null);
    }

    static void a(MediaSessionService service) {
        boolean playing = false;
        for (MediaSession session : service.getSessions()) {
            if (session.getImpl().isReleased()) {
                service.removeSession(session);
            } else {
                playing |= MediaNotificationManager.isPlaying(session.getPlayer());
            }
        }
        if (!playing) {
            service.stopForeground(STOP_FOREGROUND_DETACH);
            service.stopSelf();
        }
    }

    static void b(MediaSessionImpl impl, Intent intent) {
        impl.onMediaButtonEvent(createMediaButtonInfo(impl.getContext().getPackageName()), intent);
    }
}
