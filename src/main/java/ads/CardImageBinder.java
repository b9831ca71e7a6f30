/*
 * Scales a title's vote average into a rating bar value.
 */
package ads;

import android.widget.RatingBar;

import com.ixbemex.dutafilk21.data.local.entity.Media;

/** Sets a card's rating bar from the title's 0-10 average, divided by divisor (2 gives five stars). */
public final class CardImageBinder {

    private CardImageBinder() {
    }

    /**
     * For example, an average of 7.0 with divisor 2 sets 3.5 stars, while divisor 1 passes the raw
     * value.
     */
    public static void bind(Media media, float divisor, RatingBar ratingBar) {
        ratingBar.setRating(media.getVoteAverage() / divisor);
    }

    // The same binding, as ads.MediaAdapter calls it.
    public static void bindRating(Media media, float divisor, RatingBar ratingBar) {
        bind(media, divisor, ratingBar);
    }
}
