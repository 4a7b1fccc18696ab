// Stand-in for the common MediaMetadata class (not served by any registry): only the members this library calls.
package androidx.media3.common;

import android.os.Bundle;
import androidx.annotation.Nullable;
import java.util.Objects;

public final class MediaMetadata implements Bundleable {
    public static final MediaMetadata EMPTY = new Builder().build();

    public static final class Builder {
        @Nullable private CharSequence title;
        @Nullable private CharSequence artist;

        public Builder setTitle(@Nullable CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setArtist(@Nullable CharSequence artist) {
            this.artist = artist;
            return this;
        }

        public MediaMetadata build() {
            return new MediaMetadata(title, artist);
        }
    }

    /**
     * Only title and artist exist in this stub; the media3 class has many more fields, such as
     * album title and artwork.
     */
    @Nullable public final CharSequence title;
    @Nullable public final CharSequence artist;

    private MediaMetadata(@Nullable CharSequence title, @Nullable CharSequence artist) {
        this.title = title;
        this.artist = artist;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putCharSequence("title", title);
        bundle.putCharSequence("artist", artist);
        return bundle;
    }

    public static MediaMetadata fromBundle(Bundle bundle) {
        return new Builder()
                .setTitle(bundle.getCharSequence("title"))
                .setArtist(bundle.getCharSequence("artist"))
                .build();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MediaMetadata)) {
            return false;
        }
        MediaMetadata other = (MediaMetadata) o;
        return Objects.equals(Objects.toString(title, null), Objects.toString(other.title, null))
                && Objects.equals(Objects.toString(artist, null), Objects.toString(other.artist, null));
    }

    @Override
    public int hashCode() {
        return Objects.hash(Objects.toString(title, null), Objects.toString(artist, null));
    }
}
