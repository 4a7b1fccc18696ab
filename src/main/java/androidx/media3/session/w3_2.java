/*
 * Runnable with two constructors that fix kind and store their arguments in shared untyped fields.
 * Kind 0 loads a browser parent's children with options for a legacy library stub and a
 * controller, filling a browser-service result. Kind 1 sends a custom command for a notification
 * manager through a session and a connected controller. The run method casts each field back to
 * the type its constructor stored.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media.MediaBrowserServiceCompat;

public final class w3_2 implements Runnable {
    /**
     * Set only by the constructors, to 0 or 1, so it matches the types held in owner, info and
     * result.
     */
    public final int kind;
    public final Object owner;
    public final String mediaId;
    public final Object info;
    public final Object result;
    public final Bundle extras;

    public w3_2(Bundle bundle, MediaBrowserServiceCompat.Result result, MediaLibraryServiceLegacyStub mediaLibraryServiceLegacyStub, MediaSession.ControllerInfo controllerInfo, String str) {
        this.kind = 0;
        this.owner = mediaLibraryServiceLegacyStub;
        this.mediaId = str;
        this.info = controllerInfo;
        this.result = result;
        this.extras = bundle;
    }

    /**
     * Here info holds the MediaSession and result holds the MediaController; run casts them back
     * in that same pairing.
     */
    public w3_2(MediaNotificationManager mediaNotificationManager, MediaSession mediaSession, String str, Bundle bundle, MediaController mediaController) {
        super();
        this.kind = 1;
        this.owner = mediaNotificationManager;
        this.info = mediaSession;
        this.mediaId = str;
        this.extras = bundle;
        this.result = mediaController;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                MediaLibraryServiceLegacyStub mediaLibraryServiceLegacyStub = (MediaLibraryServiceLegacyStub) this.owner;
                MediaSession.ControllerInfo controllerInfo = (MediaSession.ControllerInfo) this.info;
                String str = this.mediaId;
                MediaLibraryServiceLegacyStub.loadChildrenWithOptions(this.extras, (MediaBrowserServiceCompat.Result) this.result, mediaLibraryServiceLegacyStub, controllerInfo, str);
                return;
            default:
                MediaSession mediaSession = (MediaSession) this.info;
                String str2 = this.mediaId;
                MediaController mediaController = (MediaController) this.result;
                MediaNotificationManager.sendCustomCommand((MediaNotificationManager) this.owner, mediaSession, str2, this.extras, mediaController);
                return;
        }
    }
}
