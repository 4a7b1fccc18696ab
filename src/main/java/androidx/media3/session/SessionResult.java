package androidx.media3.session;

import android.os.Bundle;

/** The result of a session command, with a code and optional extras. */
public final class SessionResult {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_INFO_SKIPPED = 1;
    public static final int RESULT_ERROR_UNKNOWN = -1;
    public static final int RESULT_ERROR_INVALID_STATE = -2;
    public static final int RESULT_ERROR_BAD_VALUE = -3;
    public static final int RESULT_ERROR_PERMISSION_DENIED = -4;
    public static final int RESULT_ERROR_NOT_SUPPORTED = -6;
    public static final int RESULT_ERROR_SESSION_DISCONNECTED = -100;

    public final int resultCode;
    public final Bundle extras;

    public SessionResult(int resultCode) {
        this(resultCode, Bundle.EMPTY);
    }

    public SessionResult(int resultCode, Bundle extras) {
        this.resultCode = resultCode;
        this.extras = extras;
    }
}
