/*
 * Holds direct references to the ten views of the streaming detail screen, each looked up once by
 * id from the inflated root in the constructor, so the activity reads them as fields instead of
 * searching the view tree each time. The lookups run after the BaseBinding constructor has tied
 * the root to this binding. A field is null if its id is missing from the layout, since
 * findViewById returns null then.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixbemex.dutafilk21.R;

/** Binding of R.layout.activity_streaming_detail, the screen of StreamingetailsActivity. */
public class ActivityStreamingDetailBinding extends BaseBinding {
    public final ProgressBar progressBar;
    public final ImageView backdropImage;
    public final TextView titleText;
    public final TextView genreText;
    public final RatingBar ratingBar;
    public final TextView overviewText;
    public final Button playButton;
    /**
     * Typed as an ImageView, unlike the Button actions around it, so code changing its look works
     * with images rather than text.
     */
    public final ImageView favoriteButton;
    public final Button shareButton;
    public final Button reportButton;

    public ActivityStreamingDetailBinding(Object component, View root) {
        super(component, root);
        progressBar = root.findViewById(R.id.progressBar);
        backdropImage = root.findViewById(R.id.backdropImage);
        titleText = root.findViewById(R.id.titleText);
        genreText = root.findViewById(R.id.genreText);
        ratingBar = root.findViewById(R.id.ratingBar);
        overviewText = root.findViewById(R.id.overviewText);
        playButton = root.findViewById(R.id.playButton);
        favoriteButton = root.findViewById(R.id.favoriteButton);
        shareButton = root.findViewById(R.id.shareButton);
        reportButton = root.findViewById(R.id.reportButton);
    }
}
