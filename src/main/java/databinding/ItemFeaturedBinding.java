/*
 * Keeps the views of one featured row, found once by id from the row's root. The watchlist field
 * is typed ImageView while the other three actions are Button, so callers must treat it as an
 * image view when changing its look.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbemex.dutafilk21.R;

/** Binding of R.layout.item_featured, a row of DetailFragment.MediaDetailsHolder. */
public class ItemFeaturedBinding extends BaseBinding {
    public final ImageView image;
    public final TextView title;
    public final Button playButton;
    public final Button trailerButton;
    public final Button infoButton;
    public final ImageView watchlistButton;

    public ItemFeaturedBinding(Object component, View root) {
        super(component, root);
        image = root.findViewById(R.id.image);
        title = root.findViewById(R.id.title);
        playButton = root.findViewById(R.id.playButton);
        trailerButton = root.findViewById(R.id.trailerButton);
        infoButton = root.findViewById(R.id.infoButton);
        watchlistButton = root.findViewById(R.id.watchlistButton);
    }
}
