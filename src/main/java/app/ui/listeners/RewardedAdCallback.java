package app.ui.listeners;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import model.AdPlacement;

/**
 * This listener shows an ad that the tap had to load, and opens the episode only when the rewarded
 * video completes. A failed load, a failed display, or closing early never opens the episode.
 */
public class RewardedAdCallback implements MaxRewardedAdListener {
    public final int index;
    public final AdPlacement request;
    public final boolean directMode;
    public final EpisodeStreamsAdapter.DetailsAdHost outer;
    // Set once the ad is shown, so the load that follows its close waits for the next tap.
    public boolean shown;
    public RewardedAdCallback(EpisodeStreamsAdapter.DetailsAdHost outer, boolean directMode,  AdPlacement request, int index) {
        this.outer = outer;
        this.directMode = directMode;
        this.request = request;
        this.index = index;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // The tap found no ad ready and loaded one: it shows now, once.
        if (!shown) {
            shown = true;
            outer.owner.maxRewardedAd.showAd();
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {}

    @Override
    public void onAdClicked(MaxAd ad) {}

    @Override
    public void onAdDisplayed(MaxAd ad) {
        shown = true;
    }

    /**
     * The next rewarded ad is loaded as soon as this one is closed, whether or not it was watched
     * to the end.
     */
    @Override
    public void onAdHidden(MaxAd ad) {
        // reload the rewarded ad once it is closed
        outer.owner.maxRewardedAd.loadAd();
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward r) { }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad){
        // directMode true loads the stream through this holder. false opens the episode through
        // the static EpisodeStreamsAdapter path.
        if (directMode)
            outer.loadEpisodeStream(request, index);
        else
            EpisodeStreamsAdapter.openEpisode(outer.owner, request, index);
    }
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }
    @Override
    public void onRewardedVideoStarted(MaxAd ad) {

    }
}
