package databinding;

import android.view.View;
import android.widget.ImageView;

import com.ixbemex.dutafilk21.R;

/** Binding of R.layout.item_featured, a row of DetailFragment.MediaDetailsHolder. */
public class ItemFeaturedBinding extends BaseBinding {
    public final ImageView watchlistButton;

    public ItemFeaturedBinding(Object component, View root) {
        super(component, root);
        watchlistButton = root.findViewById(R.id.watchlistButton);
    }
}
