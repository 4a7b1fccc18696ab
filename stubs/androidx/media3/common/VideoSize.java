// Stand-in for the common VideoSize class (not served by any registry): only the members this library calls.
package androidx.media3.common;

public final class VideoSize {
    public static final VideoSize UNKNOWN = new VideoSize(0, 0);

    public final int width;
    public final int height;

    public VideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof VideoSize && width == ((VideoSize) o).width && height == ((VideoSize) o).height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }
}
