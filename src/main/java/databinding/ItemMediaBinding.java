/*
 * Finds the views of one media card once by id and exposes each under two names, so adapters
 * written against either set of names share one layout. The second set of fields are plain
 * aliases: each refers to the same view object as its partner, so a change made through one name
 * shows through the other. The static inflate goes through DataBindingUtil and returns its result
 * as this type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.ixbemex.dutafilk21.R;

/** Binding of R.layout.item_media. */
public class ItemMediaBinding extends BaseBinding {
    public final LinearLayout card;
    public final ImageView image;
    public final TextView title;
    public final TextView featured;
    public final TextView badge;
    public final RatingBar rating;
    public final TextView votes;
    public final TextView genre;
    // The same views under the names that ads.MediaAdapter (container) and app.ads.MediaAdapter read.
    public final LinearLayout container;
    public final LinearLayout itemCard;
    public final ImageView posterImage;
    public final TextView titleText;
    public final TextView highlightBadge;
    public final TextView premiumBadge;
    public final RatingBar ratingBar;
    public final TextView votesText;
    public final TextView genreText;

    public ItemMediaBinding(Object component, View root) {
        super(component, root);
        card = root.findViewById(R.id.card);
        image = root.findViewById(R.id.image);
        title = root.findViewById(R.id.title);
        featured = root.findViewById(R.id.featured);
        badge = root.findViewById(R.id.badge);
        rating = root.findViewById(R.id.rating);
        votes = root.findViewById(R.id.votes);
        genre = root.findViewById(R.id.genre);
        // Aliases are assigned after all lookups, from the fields just set, so no id is searched
        // twice and a missing id leaves both names null.
        container = card;
        itemCard = card;
        posterImage = image;
        titleText = title;
        highlightBadge = featured;
        premiumBadge = badge;
        ratingBar = rating;
        votesText = votes;
        genreText = genre;
    }

    /**
     * attachToParent is passed on unchanged; RecyclerView adapters must pass false, because
     * RecyclerView attaches rows itself.
     */
    public static ItemMediaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_media, parent, attachToParent);
    }
}
