/*
 * Watches the local media row of a serie and, once a row arrives, marks the details screen as in
 * favorites and sets the favorite button to its in-favorite icon.
 */
package ads;

import androidx.lifecycle.Observer;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;

/** The serie's row in the local media table: while there is one, the serie shows as in My List. */
public class MediaFavoriteObserver implements Observer<Media> {
    public final SerieDetailsActivity activity;
    public final Media media;

    public MediaFavoriteObserver(SerieDetailsActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onChanged(Media stored) {
        // A null row changes nothing: this observer never clears inFavorites or restores the other
        // icon.
        if (stored != null) {
            activity.inFavorites = true;
            activity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
        }
    }
}
