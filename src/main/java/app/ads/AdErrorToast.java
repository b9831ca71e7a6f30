/*
 * Turns an Appnext ad error message into a short toast on whichever screen or list holder asked
 * for the ad. Each constructor records a kind number for its target's type. adError switches on
 * that number to cast the stored Object back and find a Context. Activities serve as their own
 * context, while the holders and the launcher wrapper reach one through their adapter, fragment,
 * navigator or launcher field.
 */
package app.ads;

import android.widget.Toast;

import com.appnext.core.callbacks.OnAdError;
import com.ixbemex.dutafilk21.ui.moviedetails.MovieDetailsActivity;
import com.ixbemex.dutafilk21.ui.moviedetails.MovieNotificationLaunchActivity;
import com.ixbemex.dutafilk21.ui.seriedetails.EpisodeDetailsActivity;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;
import com.ixbemex.dutafilk21.ui.streaming.StreamingetailsActivity;

import launcher.StreamLauncher;

// Shows an Appnext ad error as a toast in the context of the target chosen by kind.
public final class AdErrorToast implements OnAdError {
    /**
     * Set once by the constructor to a value from 0 to 8; it must match the runtime type of
     * target, or the cast in adError throws ClassCastException.
     */
    public final int kind;
    /**
     * Held as Object so one field can carry any of the nine target types, with kind recording
     * which one it is.
     */
    public final Object target;

    /**
     * Kind numbers do not follow declaration order: this launcher gets 5, and the three holders
     * below get 1, 0 and 2.
     */
    public AdErrorToast(StreamLauncher.StreamLauncherTwo target) {
        kind = 5;
        this.target = target;
    }

    public AdErrorToast(DetailFragment.MediaDetailsHolder target) {
        kind = 1;
        this.target = target;
    }

    public AdErrorToast(LatestEpisodesAdapter.LatestEpisodesHolder target) {
        kind = 0;
        this.target = target;
    }

    public AdErrorToast(DetailsNavigator.LatestEpisodesHolder2 target) {
        kind = 2;
        this.target = target;
    }

    public AdErrorToast(MovieDetailsActivity target) {
        kind = 3;
        this.target = target;
    }

    public AdErrorToast(MovieNotificationLaunchActivity target) {
        kind = 4;
        this.target = target;
    }

    public AdErrorToast(EpisodeDetailsActivity target) {
        kind = 6;
        this.target = target;
    }

    public AdErrorToast(SerieDetailsActivity target) {
        kind = 7;
        this.target = target;
    }

    public AdErrorToast(StreamingetailsActivity target) {
        kind = 8;
        this.target = target;
    }

    @Override
    public final void adError(String error) {
        switch (kind) {
            case 0: {
                LatestEpisodesAdapter.LatestEpisodesHolder holder = (LatestEpisodesAdapter.LatestEpisodesHolder) target;
                // "" + error turns a null message into the text "null".
                Toast.makeText(holder.adapter.context, "" + error, Toast.LENGTH_SHORT).show();
                break;
            }
            case 1: {
                // The fragment holder has no Context of its own, so the toast uses its fragment's
                // context field.
                DetailFragment.MediaDetailsHolder holder = (DetailFragment.MediaDetailsHolder) target;
                Toast.makeText(holder.fragment.context, "" + error, Toast.LENGTH_SHORT).show();
                break;
            }
            case 2: {
                DetailsNavigator.LatestEpisodesHolder2 holder = (DetailsNavigator.LatestEpisodesHolder2) target;
                Toast.makeText(holder.navigator.context, "" + error, Toast.LENGTH_SHORT).show();
                break;
            }
            case 3: {
                // Activities are Contexts themselves, so they go straight to Toast.makeText.
                MovieDetailsActivity activity = (MovieDetailsActivity) target;
                Toast.makeText(activity, "" + error, Toast.LENGTH_SHORT).show();
                break;
            }
            case 4: {
                MovieNotificationLaunchActivity activity = (MovieNotificationLaunchActivity) target;
                Toast.makeText(activity, "" + error, Toast.LENGTH_SHORT).show();
                break;
            }
            case 5: {
                StreamLauncher.StreamLauncherTwo launcher = (StreamLauncher.StreamLauncherTwo) target;
                // The launcher wrapper reaches its Context through its inner launcher field.
                Toast.makeText(launcher.launcher.context, "" + error, Toast.LENGTH_SHORT).show();
                break;
            }
            case 6: {
                EpisodeDetailsActivity activity = (EpisodeDetailsActivity) target;
                Toast.makeText(activity, "" + error, Toast.LENGTH_SHORT).show();
                break;
            }
            case 7: {
                SerieDetailsActivity activity = (SerieDetailsActivity) target;
                Toast.makeText(activity, "" + error, Toast.LENGTH_SHORT).show();
                break;
            }
            // The constructors set no kind above 8 and cases 0 to 7 are handled above, so only the
            // StreamingetailsActivity target, kind 8, reaches this branch.
            default: {
                StreamingetailsActivity activity = (StreamingetailsActivity) target;
                Toast.makeText(activity, "" + error, Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}
