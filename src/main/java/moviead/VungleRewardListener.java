/*
 * Load callback for the notification movie's Vungle ad. It holds the activity but reacts to
 * neither a successful load nor an error.
 */
package moviead;

import com.ixbemex.dutafilk21.ui.moviedetails.MovieNotificationLaunchActivity;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

/** Load callback of the notification movie's Vungle ad; the play callback (MovieVunglePlayListener) starts the movie. */
public class VungleRewardListener implements LoadAdCallback {

    public final MovieNotificationLaunchActivity activity;

    public VungleRewardListener(MovieNotificationLaunchActivity activity) {
        this.activity = activity;
    }

    /**
     * A successful load only makes the ad available; nothing is shown from here.
     */
    @Override
    public void onAdLoad(String id) {
    }

    /**
     * The error is swallowed, so no retry or fallback happens through this callback.
     */
    @Override
    public void onError(String id, VungleException exception) {
    }
}
