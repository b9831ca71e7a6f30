/*
 * Keeps the views of one pinned card, each found once by id from the card's root after the base
 * constructor has tied the root to this binding. Unlike ItemMediaBinding, it exposes each view
 * under one name only, and its two badges are separate views with ids of their own.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixbemex.dutafilk21.R;

/** Binding of R.layout.item_pinned. */
public class ItemPinnedBinding extends BaseBinding {
    public final LinearLayout card;
    public final ImageView poster;
    public final TextView title;
    public final TextView newBadge;
    public final TextView premiumBadge;
    public final RatingBar rating;
    public final TextView votes;

    public ItemPinnedBinding(Object component, View root) {
        super(component, root);
        card = root.findViewById(R.id.card);
        poster = root.findViewById(R.id.poster);
        title = root.findViewById(R.id.title);
        newBadge = root.findViewById(R.id.newBadge);
        premiumBadge = root.findViewById(R.id.premiumBadge);
        rating = root.findViewById(R.id.rating);
        votes = root.findViewById(R.id.votes);
    }
}
