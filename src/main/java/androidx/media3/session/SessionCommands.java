/*
 * Holds a read-only set of SessionCommand values, built through a mutable Builder whose set is
 * copied at build time. Membership follows SessionCommand.equals, so a lookup matches on code and
 * action only.
 */
package androidx.media3.session;

import androidx.annotation.Nullable;
import java.util.*;

/** An immutable set of session commands. */
public final class SessionCommands {
    public static final SessionCommands EMPTY = new Builder().build();

    public final Set<SessionCommand> commands;

    private SessionCommands(Set<SessionCommand> commands) { this.commands = Collections.unmodifiableSet(commands); }
    public boolean contains(SessionCommand command) { return commands.contains(command); }

    /**
     * Starts a new builder holding the same commands; later changes to it never touch this set.
     */
    public Builder buildUpon() { Builder builder = new Builder(); builder.commands.addAll(commands); return builder; }

    @Override public boolean equals(@Nullable Object obj) { return obj instanceof SessionCommands && commands.equals(((SessionCommands) obj).commands); }
    @Override public int hashCode() { return commands.hashCode(); }

    public static final class Builder {
        private final Set<SessionCommand> commands = new HashSet<>();

        public Builder add(SessionCommand command) { commands.add(command); return this; }
        public Builder add(int commandCode) { return add(new SessionCommand(commandCode)); }

        Builder addAllLibraryCommands() {
            // Adds codes 50000 through 50006 inclusive, seven predefined commands in all.
            for (int code = SessionCommand.COMMAND_CODE_LIBRARY_GET_LIBRARY_ROOT; code <= SessionCommand.COMMAND_CODE_LIBRARY_GET_SEARCH_RESULT; code++) { add(code); }
            return this;
        }

        /**
         * Copies the builder's set, so adding to the builder after build leaves the built instance
         * unchanged.
         */
        public SessionCommands build() { return new SessionCommands(new HashSet<>(commands)); }
    }
}
