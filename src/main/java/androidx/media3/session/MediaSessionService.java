/*
 * Hosts sessions and lets other apps reach them. Binding and media-button starts both ask the
 * subclass for a session through onGetSession and register whatever it returns with the
 * notification manager. They then hand over either the session's binder stub or the button intent;
 * other start intents go to the notification manager. The manager created in onCreate holds the
 * registered sessions, and removeReleasedSessions uses it to decide when the service stops.
 */
package androidx.media3.session;

import android.app.Service;
import android.content.*;
import android.os.*;
import androidx.annotation.Nullable;
import androidx.media3.session.MediaSession.ControllerInfo;
import java.util.*;

/** Hosts sessions: controllers bind to it; media buttons and notification actions reach it. */
public abstract class MediaSessionService extends Service {
    public static final String SERVICE_INTERFACE = "androidx.media3.session.MediaSessionService";

    private MediaNotificationManager nm;

    /**
     * Must run before addSession, removeSession or getSessions, all of which use the manager.
     */
    @Override public void onCreate() { super.onCreate(); nm = new MediaNotificationManager(this); }
    @Nullable public abstract MediaSession onGetSession(ControllerInfo controllerInfo);
    public final void addSession(MediaSession session) { nm.addSession(session); }
    public final void removeSession(MediaSession session) { nm.removeSession(session); }
    public final List<MediaSession> getSessions() { return new ArrayList<>(nm.controllers.keySet()); }

    @Override @Nullable public IBinder onBind(Intent intent) {
        var action = intent.getAction();
        // Only the two session service actions get a binder; any other action, or no session from
        // onGetSession, returns null.
        var impl = SERVICE_INTERFACE.equals(action) || MediaLibraryService.SERVICE_INTERFACE.equals(action) ? session() : null;
        return impl == null ? null : impl.getSessionStub();
    }

    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        if (Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
            var impl = session();
            // The button is handled on the session's application thread.
            if (impl != null) { impl.getApplicationHandler().post(new v3_2(1, impl, intent)); }
        } else {
            nm.onCustomAction(intent);
        }
        // The service is not restarted after being killed.
        return START_NOT_STICKY;
    }

    @Override public void onDestroy() { super.onDestroy(); nm.release(); }

    private MediaSessionImpl session() {
        // Asks with a ControllerInfo for this app's own package and no callback, and registers
        // every session it gets back.
        var session = onGetSession(info(this));
        if (session != null) { addSession(session); }
        return session == null ? null : session.getImpl();
    }

    private static ControllerInfo info(Context context) { return new ControllerInfo(context.getPackageName(), null); }

    static void removeReleasedSessions(MediaSessionService service) {
        service.getSessions().stream().filter(s -> s.getImpl().isReleased()).forEach(service::removeSession);
        // Once no registered session is playing, the notification is removed and the service stops
        // itself.
        if (!service.nm.anyPlaying()) { service.stopForeground(STOP_FOREGROUND_REMOVE); service.stopSelf(); }
    }

    static void handleMediaButton(MediaSessionImpl impl, Intent intent) { impl.onMediaButtonEvent(info(impl.getContext()), intent); }
}
