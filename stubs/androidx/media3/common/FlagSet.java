// Stand-in for the common FlagSet class (not served by any registry): only the members this library calls.
package androidx.media3.common;

import java.util.Arrays;
import java.util.TreeSet;

public final class FlagSet {
    public static final class Builder {
        private final TreeSet<Integer> flags = new TreeSet<>();

        public Builder add(int flag) {
            flags.add(flag);
            return this;
        }

        public Builder addAll(FlagSet flagSet) {
            for (int flag : flagSet.flags) {
                flags.add(flag);
            }
            return this;
        }

        public FlagSet build() {
            return new FlagSet(flags.stream().mapToInt(Integer::intValue).toArray());
        }
    }

    private final int[] flags; // sorted, no duplicates

    private FlagSet(int[] flags) {
        this.flags = flags;
    }

    public boolean contains(int flag) {
        return Arrays.binarySearch(flags, flag) >= 0;
    }

    public int size() {
        return flags.length;
    }

    public int get(int index) {
        return flags[index];
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FlagSet && Arrays.equals(flags, ((FlagSet) o).flags);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(flags);
    }
}
