// Stand-in for the common PlaybackException class (not served by any registry): only the members this library calls.
package androidx.media3.common;

import androidx.annotation.Nullable;

public class PlaybackException extends Exception {
    public static final int ERROR_CODE_REMOTE_ERROR = 1001;

    public final int errorCode;

    public PlaybackException(@Nullable String message, @Nullable Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
