/*
 * Listens to an ironSource rewarded video and continues the home flow once the reward is granted.
 * The handler, rewarded flag, placement and position are captured at construction. Every other
 * callback is empty, including closed, show failed and availability changes. So the flow moves on
 * only through the reward callback.
 */
package ads;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import model.AdPlacement;

public class IronSourceRewardListener implements RewardedVideoListener {

    private final HomeAdController.AdResultHandler handler;
    private final boolean rewarded;
    private final AdPlacement source;
    private final int position;

    public IronSourceRewardListener(HomeAdController.AdResultHandler handler, boolean rewarded, AdPlacement source, int position) {

        this.handler = handler;
        this.rewarded = rewarded;
        this.source = source;
        this.position = position;
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {

    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {

    }

    @Override
    public void onRewardedVideoAdStarted() {

    }

    @Override
    public void onRewardedVideoAdEnded() {

    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        // The branch depends only on the flag fixed at construction. The Placement passed in is
        // not read. Rewarded ads call the handler directly; others go through the static resume
        // helper with the handler's outer object.
        if (rewarded){
            handler.continueAfterAd(source, position);
        }else {
            HomeAdController.resumeAfterAd(handler.outer, source, position);
        }

    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean b) {

    }
}
