/*
 * Runs on each scroll change of the activity's view tree and sets the toolbar title from the media
 * passed in.
 */
package scroll;

import android.view.ViewTreeObserver;

import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;

/** Shows the serie's name in the toolbar once the poster has scrolled out of sight. */
public class SerieScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final SerieDetailsActivity activity;
    public final Media media;

    public SerieScrollListener(SerieDetailsActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onScrollChanged() {
        // Compares the scroll offset with the poster's height. For a 300-pixel poster, scrollY 301
        // shows the name, and 300 or less clears the title to null.
        boolean posterGone = activity.binding.scrollView.getScrollY() > activity.binding.posterImage.getHeight();
        activity.binding.toolbar.setTitle(posterGone ? media.getName() : null);
    }
}
