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
}
