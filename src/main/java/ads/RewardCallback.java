/*
 * Completes a rewarded action for an anime episode when an ad reports success. It serves both
 * AdMob's earned-reward callback and StartApp's video-completed callback. When direct is true it
 * calls owner.onRewardEarned with item and position. Otherwise it calls
 * HomeAdController.completeReward with owner.outer.
 */
package ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

import model.AdPlacement;

public final class RewardCallback
        implements OnUserEarnedRewardListener, VideoListener {

    public final HomeAdController.AdResultHandler owner;
    public final boolean direct;
    public final AdPlacement item;
    public final int position;

    public RewardCallback(final HomeAdController.AdResultHandler owner,
                          final boolean direct, final AdPlacement item,
                          final int position, final int kind) {
        this.owner = owner;
        this.direct = direct;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onUserEarnedReward(final RewardItem rewardItem) {
        // This runs once per reward that AdMob reports. Which path runs depends only on direct.
        if (direct)
            owner.onRewardEarned(item, position);
        else
            HomeAdController.completeReward(
                    owner.outer, item, position);
    }

    @Override
    public void onVideoCompleted() {
        // Same branching as onUserEarnedReward, so a finished StartApp video and an AdMob reward
        // lead to the same result.
        if (direct)
            owner.onRewardEarned(item, position);
        else
            HomeAdController.completeReward(
                    owner.outer, item, position);
    }
}
