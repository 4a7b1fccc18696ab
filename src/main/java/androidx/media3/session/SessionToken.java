package androidx.media3.session;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Process;
import androidx.annotation.Nullable;
import androidx.media3.common.Bundleable;

/** Identifies a session that controllers can connect to: a session of this library, or a platform session. */
public final class SessionToken implements Bundleable {
    public static final int TYPE_SESSION = 0;
    public static final int TYPE_SESSION_LEGACY = 100;

    public static final Bundleable.Creator<SessionToken> CREATOR = new q6_2();

    private static final String FIELD_TYPE = "type";
    private static final String FIELD_UID = "uid";
    private static final String FIELD_PACKAGE_NAME = "packageName";
    private static final String FIELD_SESSION_BINDER = "sessionBinder";
    private static final String FIELD_PLATFORM_TOKEN = "platformToken";

    private final int type;
    private final int uid;
    private final String packageName;
    @Nullable private final IMediaSession sessionBinder;
    @Nullable private final android.media.session.MediaSession.Token platformToken;

    public SessionToken(Context context, android.media.session.MediaSession.Token platformToken) {
        this(TYPE_SESSION_LEGACY, Process.myUid(), context.getPackageName(), null, platformToken);
    }

    SessionToken(int uid, String packageName, IMediaSession sessionBinder) {
        this(TYPE_SESSION, uid, packageName, sessionBinder, null);
    }

    private SessionToken(int type, int uid, String packageName, @Nullable IMediaSession sessionBinder,
            @Nullable android.media.session.MediaSession.Token platformToken) {
        this.type = type;
        this.uid = uid;
        this.packageName = packageName;
        this.sessionBinder = sessionBinder;
        this.platformToken = platformToken;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public String getPackageName() {
        return packageName;
    }

    @Nullable
    IMediaSession getBinder() {
        return sessionBinder;
    }

    @Nullable
    android.media.session.MediaSession.Token getPlatformToken() {
        return platformToken;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(FIELD_TYPE, type);
        bundle.putInt(FIELD_UID, uid);
        bundle.putString(FIELD_PACKAGE_NAME, packageName);
        if (sessionBinder != null) {
            bundle.putBinder(FIELD_SESSION_BINDER, (Binder) sessionBinder);
        }
        bundle.putParcelable(FIELD_PLATFORM_TOKEN, platformToken);
        return bundle;
    }

    static SessionToken b(Bundle bundle) {
        IBinder binder = bundle.getBinder(FIELD_SESSION_BINDER);
        return new SessionToken(bundle.getInt(FIELD_TYPE), bundle.getInt(FIELD_UID), bundle.getString(FIELD_PACKAGE_NAME),
                (IMediaSession) binder, bundle.getParcelable(FIELD_PLATFORM_TOKEN));
    }
}
