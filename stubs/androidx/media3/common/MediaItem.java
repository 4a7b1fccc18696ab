// Stand-in for the common MediaItem class (not served by any registry): only the members this library calls.
package androidx.media3.common;

import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import java.util.Objects;

public final class MediaItem implements Bundleable {
    public static final class Builder {
        private String mediaId = "";
        @Nullable private Uri uri;
        private MediaMetadata mediaMetadata = MediaMetadata.EMPTY;

        /**
         * Media3 rejects a null id here; this stub stores it.
         */
        public Builder setMediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public Builder setUri(@Nullable String uri) {
            this.uri = uri == null ? null : Uri.parse(uri);
            return this;
        }

        public Builder setMediaMetadata(MediaMetadata mediaMetadata) {
            this.mediaMetadata = mediaMetadata;
            return this;
        }

        public MediaItem build() {
            return new MediaItem(mediaId, uri == null ? null : new LocalConfiguration(uri), mediaMetadata);
        }
    }

    /**
     * Holds only the URI; the media3 class also carries fields such as the MIME type.
     */
    public static final class LocalConfiguration {
        public final Uri uri;

        private LocalConfiguration(Uri uri) {
            this.uri = uri;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof LocalConfiguration && uri.equals(((LocalConfiguration) o).uri);
        }

        @Override
        public int hashCode() {
            return uri.hashCode();
        }
    }

    public final String mediaId;
    @Nullable public final LocalConfiguration localConfiguration;
    public final MediaMetadata mediaMetadata;

    private MediaItem(String mediaId, @Nullable LocalConfiguration localConfiguration, MediaMetadata mediaMetadata) {
        this.mediaId = mediaId;
        this.localConfiguration = localConfiguration;
        this.mediaMetadata = mediaMetadata;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("mediaId", mediaId);
        if (localConfiguration != null) {
            bundle.putString("uri", localConfiguration.uri.toString());
        }
        bundle.putBundle("mediaMetadata", mediaMetadata.toBundle());
        return bundle;
    }

    public static MediaItem fromBundle(Bundle bundle) {
        Bundle metadata = bundle.getBundle("mediaMetadata");
        return new Builder()
                .setMediaId(bundle.getString("mediaId", ""))
                .setUri(bundle.getString("uri"))
                .setMediaMetadata(metadata == null ? MediaMetadata.EMPTY : MediaMetadata.fromBundle(metadata))
                .build();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MediaItem)) {
            return false;
        }
        MediaItem other = (MediaItem) o;
        return mediaId.equals(other.mediaId)
                && Objects.equals(localConfiguration, other.localConfiguration)
                && mediaMetadata.equals(other.mediaMetadata);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mediaId, localConfiguration, mediaMetadata);
    }
}
