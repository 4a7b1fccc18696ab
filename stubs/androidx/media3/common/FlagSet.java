// Stand-in for the common FlagSet class (not served by any registry): only the members this library calls.
package androidx.media3.common;

import java.util.*;

public final class FlagSet {
    private final Set<Integer> flags;

    private FlagSet(Set<Integer> flags) {
        this.flags = flags;
    }

    public boolean contains(int flag) {
        return flags.contains(flag);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FlagSet && flags.equals(((FlagSet) o).flags);
    }

    @Override
    public int hashCode() {
        return flags.hashCode();
    }

    public static final class Builder {
        private final TreeSet<Integer> flags = new TreeSet<>();

        public Builder add(int flag) {
            flags.add(flag);
            return this;
        }

        public Builder remove(int flag) {
            flags.remove(flag);
            return this;
        }

        /**
         * The media3 builder refuses add or build after build; this one stays reusable.
         */
        public FlagSet build() {
            return new FlagSet(new TreeSet<>(flags));
        }
    }
}
