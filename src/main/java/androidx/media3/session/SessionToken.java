/*
 * Names a session by type: TYPE_SESSION tokens carry a session binder and no platform token, and
 * TYPE_SESSION_LEGACY tokens the reverse. toBundle writes the type and both references under fixed
 * keys and fromBundle reads them back into the private constructor, so a token survives a Bundle
 * round trip.
 */
package androidx.media3.session;

import android.content.Context;
import android.media.session.MediaSession.Token;
import android.os.*;
import androidx.annotation.Nullable;
import androidx.media3.common.Bundleable;

/** Identifies a session of this library or a platform session. */
public final class SessionToken implements Bundleable {
    public static final int TYPE_SESSION = 0;
    public static final int TYPE_SESSION_LEGACY = 100;

    public static final Bundleable.Creator<SessionToken> CREATOR = new q6_2();

    /**
     * toBundle and fromBundle must share these keys; renaming one on only one side makes
     * fromBundle read defaults instead.
     */
    private static final String FIELD_TYPE = "type";
    private static final String FIELD_SESSION_BINDER = "sessionBinder";
    private static final String FIELD_PLATFORM_TOKEN = "platformToken";

    private final int type;
    @Nullable private final IMediaSession sessionBinder;
    @Nullable private final Token platformToken;

    public SessionToken(Context context, Token platformToken) { this(TYPE_SESSION_LEGACY, null, platformToken); }
    SessionToken(IMediaSession sessionBinder) { this(TYPE_SESSION, sessionBinder, null); }
    private SessionToken(int type, @Nullable IMediaSession sessionBinder, @Nullable Token platformToken) { this.type = type; this.sessionBinder = sessionBinder; this.platformToken = platformToken; }
    public int getType() { return type; }
    @Nullable IMediaSession getBinder() { return sessionBinder; }
    @Nullable Token getPlatformToken() { return platformToken; }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(FIELD_TYPE, type);
        // The binder is stored as a Binder, so a non-null sessionBinder must be a Binder instance
        // or this cast throws ClassCastException.
        bundle.putBinder(FIELD_SESSION_BINDER, (Binder) sessionBinder);
        bundle.putParcelable(FIELD_PLATFORM_TOKEN, platformToken);
        return bundle;
    }

    /**
     * A bundle with no type key yields 0, which is TYPE_SESSION.
     */
    static SessionToken fromBundle(Bundle bundle) { return new SessionToken(bundle.getInt(FIELD_TYPE), (IMediaSession) bundle.getBinder(FIELD_SESSION_BINDER), bundle.getParcelable(FIELD_PLATFORM_TOKEN)); }
}
