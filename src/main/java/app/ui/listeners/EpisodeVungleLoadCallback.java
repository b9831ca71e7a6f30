/*
 * Answers Vungle's load result for an ad on the episode details screen. Both the success and the
 * error callback return at once, so a finished or failed load changes nothing on the screen by
 * itself.
 */
package app.ui.listeners;

import com.ixbemex.dutafilk21.ui.seriedetails.EpisodeDetailsActivity;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

/** The load callback of the latest episode's Vungle rewarded ad; EpisodeVunglePlayCallback continues. */
public class EpisodeVungleLoadCallback implements LoadAdCallback {
    public final EpisodeDetailsActivity activity;

    public EpisodeVungleLoadCallback(EpisodeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoad(String id) {
    }

    @Override
    public void onError(String id, VungleException exception) {
    }
}
