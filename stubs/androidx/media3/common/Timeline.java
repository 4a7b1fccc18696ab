// Stand-in for the common Timeline class (not served by any registry): here simply an immutable playlist.
package androidx.media3.common;

import com.google.common.collect.ImmutableList;
import java.util.List;

/**
 * Wraps an immutable copy of a playlist, one window per item; media3's Timeline is abstract.
 */
public final class Timeline {
    public static final Timeline EMPTY = new Timeline(ImmutableList.of());

    private final ImmutableList<MediaItem> mediaItems;

    public Timeline(List<MediaItem> mediaItems) {
        this.mediaItems = ImmutableList.copyOf(mediaItems);
    }

    public int getWindowCount() {
        return mediaItems.size();
    }

    public boolean isEmpty() {
        return mediaItems.isEmpty();
    }

    public MediaItem getMediaItemAt(int windowIndex) {
        return mediaItems.get(windowIndex);
    }

    public List<MediaItem> getMediaItems() {
        return mediaItems;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Timeline && mediaItems.equals(((Timeline) o).mediaItems);
    }

    @Override
    public int hashCode() {
        return mediaItems.hashCode();
    }
}
