// Stand-in for the common TrackSelectionParameters class (not served by any registry): only the members this library calls.
package androidx.media3.common;

import androidx.annotation.Nullable;
import java.util.Objects;

public final class TrackSelectionParameters {
    public static final TrackSelectionParameters DEFAULT = new TrackSelectionParameters(null);

    @Nullable public final String preferredAudioLanguage;

    public TrackSelectionParameters(@Nullable String preferredAudioLanguage) {
        this.preferredAudioLanguage = preferredAudioLanguage;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TrackSelectionParameters
                && Objects.equals(preferredAudioLanguage, ((TrackSelectionParameters) o).preferredAudioLanguage);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(preferredAudioLanguage);
    }
}
