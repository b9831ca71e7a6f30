/*
 * Rewarded-video callbacks for the notification movie screen. The movie starts on
 * onRewardedVideoAdRewarded, and every other event, including availability changes and show
 * failures, is ignored. No ad is reloaded from here.
 */
package moviead;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.moviedetails.MovieNotificationLaunchActivity;

/** ironSource rewarded video of the notification movie: the movie starts once the reward is given. */
public class IronSourceRewardListener implements RewardedVideoListener {

    /**
     * The screen whose startStream runs when the reward is granted.
     */
    public final MovieNotificationLaunchActivity activity;
    /**
     * The movie played after the reward.
     */
    public final Media media;

    public IronSourceRewardListener(MovieNotificationLaunchActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    /**
     * Closing neither reloads an ad nor starts playback.
     */
    @Override
    public void onRewardedVideoAdClosed() {
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {
    }

    @Override
    public void onRewardedVideoAdStarted() {
    }

    @Override
    public void onRewardedVideoAdEnded() {
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        // The placement argument is not consulted; any reward starts the same movie.
        activity.startStream(media);
    }

    /**
     * If showing fails, nothing starts and the user stays on the current screen.
     */
    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError error) {
    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {
    }
}
