// Stand-in for the common PlaybackParameters class (not served by any registry): only the members this library calls.
package androidx.media3.common;

public final class PlaybackParameters {
    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1f, 1f);

    public final float speed;
    public final float pitch;

    public PlaybackParameters(float speed) {
        this(speed, 1f);
    }

    /**
     * Media3 rejects a speed or pitch not above zero; this stub takes any value.
     */
    public PlaybackParameters(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PlaybackParameters)) {
            return false;
        }
        PlaybackParameters other = (PlaybackParameters) o;
        return Float.compare(speed, other.speed) == 0 && Float.compare(pitch, other.pitch) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * Float.hashCode(speed) + Float.hashCode(pitch);
    }
}
