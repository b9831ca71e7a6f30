/*
 * Listens to an Appodeal rewarded video and continues the home flow when the video finishes. The
 * handler, rewarded flag, placement and position are fixed when the listener is built. Every other
 * callback is empty, including closed and show failed, so none of them moves the flow forward.
 */
package ads;

import com.appodeal.ads.RewardedVideoCallbacks;
import model.AdPlacement;

public class AppodealRewardListener implements RewardedVideoCallbacks {

    private final HomeAdController.AdResultHandler handler;
    private final boolean rewarded;
    private final AdPlacement source;
    private final int position;

    public AppodealRewardListener(HomeAdController.AdResultHandler handler, boolean rewarded, AdPlacement source, int position) {

        this.handler = handler;
        this.rewarded = rewarded;
        this.source = source;
        this.position = position;
    }

    @Override
    public void onRewardedVideoLoaded(boolean b) {

    }

    @Override
    public void onRewardedVideoFailedToLoad() {

    }

    @Override
    public void onRewardedVideoShown() {

    }

    @Override
    public void onRewardedVideoShowFailed() {

    }

    @Override
    public void onRewardedVideoFinished(double amount, String name) {
        // The branch depends only on the flag given at construction. The reward amount and name
        // passed in are not read.
        if (rewarded){
            handler.continueAfterAd(source, position);
        }else {
            HomeAdController.resumeAfterAd(handler.outer, source, position);
        }

    }

    @Override
    public void onRewardedVideoClosed(boolean b) {
    }

    @Override
    public void onRewardedVideoExpired() {
    }

    @Override
    public void onRewardedVideoClicked() {
    }
}
