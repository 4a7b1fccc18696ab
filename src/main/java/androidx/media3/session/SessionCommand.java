/*
 * Represents either a predefined command, given by a numeric code with an empty action and empty
 * extras, or a custom command with code COMMAND_CODE_CUSTOM and a copy of the given extras.
 */
package androidx.media3.session;

import android.os.Bundle;
import androidx.annotation.Nullable;
import java.util.Objects;

/** A predefined session command code, or a custom action. */
public final class SessionCommand {
    public static final int COMMAND_CODE_CUSTOM = 0;
    public static final int COMMAND_CODE_SESSION_SET_RATING = 40010;
    /**
     * The seven library codes run contiguously from 50000 to 50006;
     * SessionCommands.Builder.addAllLibraryCommands loops over exactly that range, so a new
     * library code must stay inside it to be included.
     */
    public static final int COMMAND_CODE_LIBRARY_GET_LIBRARY_ROOT = 50000;
    public static final int COMMAND_CODE_LIBRARY_SUBSCRIBE = 50001;
    public static final int COMMAND_CODE_LIBRARY_UNSUBSCRIBE = 50002;
    public static final int COMMAND_CODE_LIBRARY_GET_CHILDREN = 50003;
    public static final int COMMAND_CODE_LIBRARY_GET_ITEM = 50004;
    public static final int COMMAND_CODE_LIBRARY_SEARCH = 50005;
    public static final int COMMAND_CODE_LIBRARY_GET_SEARCH_RESULT = 50006;

    public final int commandCode;
    public final String customAction;
    public final Bundle customExtras;

    public SessionCommand(int commandCode) { this.commandCode = commandCode; customAction = ""; customExtras = Bundle.EMPTY; }
    public SessionCommand(String action, Bundle extras) { commandCode = COMMAND_CODE_CUSTOM; customAction = action; customExtras = new Bundle(extras); }
    /**
     * Only the code and the action are compared, so new SessionCommand("like", someBundle) equals
     * one built with Bundle.EMPTY; hashCode uses the same two fields to stay consistent.
     */
    @Override public boolean equals(@Nullable Object obj) { return obj instanceof SessionCommand && commandCode == ((SessionCommand) obj).commandCode && customAction.equals(((SessionCommand) obj).customAction); }

    @Override public int hashCode() { return Objects.hash(customAction, commandCode); }
}
