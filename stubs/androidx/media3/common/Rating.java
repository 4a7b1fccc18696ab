// Stand-in for the common Rating class (not served by any registry): here simply a star rating.
package androidx.media3.common;

public final class Rating {
    public final int maxStars;
    public final float starRating;

    public Rating(int maxStars, float starRating) {
        this.maxStars = maxStars;
        this.starRating = starRating;
    }

    public boolean isRated() {
        return starRating != -1;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Rating
                && maxStars == ((Rating) o).maxStars
                && Float.compare(starRating, ((Rating) o).starRating) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * maxStars + Float.hashCode(starRating);
    }
}
