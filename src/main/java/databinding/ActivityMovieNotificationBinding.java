/*
 * Resolves the five views of the notification-launched movie screen once in the constructor. The
 * set is smaller than the full movie details binding and has no rating, cast list or extra action
 * buttons.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixbemex.dutafilk21.R;

/** Binding of R.layout.activity_movie_notification, the screen of MovieNotificationLaunchActivity. */
public class ActivityMovieNotificationBinding extends BaseBinding {
    public final ProgressBar progressBar;
    public final ImageView backdropImage;
    public final TextView titleText;
    public final TextView overviewText;
    /**
     * Play is the only action button on this screen.
     */
    public final Button playButton;

    public ActivityMovieNotificationBinding(Object component, View root) {
        super(component, root);
        progressBar = root.findViewById(R.id.progressBar);
        backdropImage = root.findViewById(R.id.backdropImage);
        titleText = root.findViewById(R.id.titleText);
        overviewText = root.findViewById(R.id.overviewText);
        playButton = root.findViewById(R.id.playButton);
    }
}
