/*
 * Finds the five views of the trailer preview layout once, from the inflated root, and keeps them
 * in final fields that every screen using this layout reads directly. The lookups run after the
 * BaseBinding constructor, so the root is already tied to this binding when they happen.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbemex.dutafilk21.R;

/** Binding of R.layout.activity_trailer_preview, the screen of TrailerPreviewActivity and UpcomingTitlesActivity. */
public class ActivityTrailerPreviewBinding extends BaseBinding {
    public final ImageView backdropImage;
    public final TextView titleText;
    public final TextView releaseDateText;
    public final TextView overviewText;
    public final Button trailerButton;

    public ActivityTrailerPreviewBinding(Object component, View root) {
        super(component, root);
        backdropImage = root.findViewById(R.id.backdropImage);
        titleText = root.findViewById(R.id.titleText);
        releaseDateText = root.findViewById(R.id.releaseDateText);
        overviewText = root.findViewById(R.id.overviewText);
        trailerButton = root.findViewById(R.id.trailerButton);
    }
}
