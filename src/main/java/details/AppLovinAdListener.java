/*
 * Carries a latest-episode row, its episode and its position until the ad is hidden, then asks
 * that row to start the episode. Only onAdHidden acts. Every other callback is empty, so a load or
 * display failure never starts the episode through this listener.
 */
package details;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.ixbemex.dutafilk21.data.model.episode.LatestEpisodes;

import app.ads.DetailsNavigator;

/** AppLovin ad before a latest episode (MultiActionClickListener mode 3): the episode starts when the ad is closed. */
public class AppLovinAdListener implements MaxAdListener {
    public final DetailsNavigator.LatestEpisodesHolder2 holder;
    public final LatestEpisodes episode;
    public final int position;

    public AppLovinAdListener(DetailsNavigator.LatestEpisodesHolder2 holder, LatestEpisodes episode, int position) {
        this.holder = holder;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // The stored position goes back together with the episode, exactly as captured when the
        // listener was made.
        holder.startEpisode(episode, position);
    }
}
