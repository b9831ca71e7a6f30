/*
 * Receives AppLovin MAX rewarded-ad events for one latest-episode row and reacts to only two of
 * them. When the ad is closed it loads another ad on the adapter's shared MaxRewardedAd. When the
 * video completes it grants the stored episode through the row's holder. The other callbacks do
 * nothing.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.ixbemex.dutafilk21.data.model.episode.LatestEpisodes;

public class LatestEpisodesRewardListener implements MaxRewardedAdListener {
    public final LatestEpisodesAdapter.LatestEpisodesHolder owner;
    public final LatestEpisodes episodes;

    public LatestEpisodesRewardListener(LatestEpisodesAdapter.LatestEpisodesHolder episodeHolder, LatestEpisodes episodes) {
        this.owner = episodeHolder;
        this.episodes = episodes;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Reloading here readies the shared ad for the next row that asks for one.
        owner.adapter.maxRewarded.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {

    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {

    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
        // The grant depends only on video completion; onUserRewarded is left empty.
        owner.grantReward(episodes);
    }
}
