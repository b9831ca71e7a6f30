/*
 * Links the loading and the playing of a Vungle rewarded ad. A loaded placement is played at once
 * with a default ad config and reported to the given play callback. A load error goes straight to
 * that callback's onError, which in DetailsVungleAdEndListener still unlocks the episode.
 */
package app.ui.listeners;

import com.vungle.warren.AdConfig;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

/** The load callback of a serie episode's Vungle rewarded ad: once loaded (or failed) it hands on to DetailsVungleAdEndListener. */
public class DetailsVungleLoadListener implements LoadAdCallback {
    public final EpisodeStreamsAdapter.DetailsAdHost host;
    public final PlayAdCallback then;

    public DetailsVungleLoadListener(EpisodeStreamsAdapter.DetailsAdHost host, PlayAdCallback then) {
        this.host = host;
        this.then = then;
    }

    @Override
    public void onAdLoad(String id) {
        Vungle.playAd(id, new AdConfig(), then);
    }

    @Override
    public void onError(String id, VungleException exception) {
        then.onError(id, exception);
    }
}
