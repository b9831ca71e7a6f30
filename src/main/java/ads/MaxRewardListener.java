/*
 * Rewarded-ad listener bound to one placement and index in the home flow. It shows the AppLovin
 * MAX rewarded ad owned by the controller, loads a new one once the ad is hidden, and opens the
 * content when the video completes. hasAd, fixed at construction, chooses between
 * owner.resolveEpisode and the static HomeAdController.openEpisode; both receive the same media
 * and index.
 */
package ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import model.AdPlacement;

public class MaxRewardListener implements MaxRewardedAdListener {
    public final HomeAdController.AdResultHandler owner;
    public final boolean hasAd;
    public final AdPlacement media;
    public final int index;
    // Set once the ad is shown, so the load that follows its close waits for the next tap.
    public boolean shown;

    public MaxRewardListener(HomeAdController.AdResultHandler owner, boolean hasAd, AdPlacement media, int index) {
        this.owner = owner;
        this.hasAd = hasAd;
        this.media = media;
        this.index = index;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        // The tap found no ad ready and loaded one: it shows now, once.
        if (!shown) {
            shown = true;
            owner.controller.maxRewardedAd.showAd();
        }
    }

    @Override
    public void onRewardedVideoStarted(MaxAd maxAd) {}

    @Override
    public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {}

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        // Marks the ad as displayed however it was shown, so a load that arrives later is not
        // shown by onAdLoaded.
        shown = true;
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {}

    @Override
    public void onAdHidden(MaxAd maxAd) {
        // Refills the controller's rewarded ad so one is ready for later use.
        owner.controller.maxRewardedAd.loadAd();
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {}

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {}

    @Override
    public void onRewardedVideoCompleted(MaxAd maxAd) {
        if (hasAd) {
            owner.resolveEpisode(media, index);
        } else {
            HomeAdController.openEpisode(owner.controller, media, index);
        }
    }
}
