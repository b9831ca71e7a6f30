/*
 * Rewarded-ad callbacks for the notification movie screen. The movie starts only when the video
 * completes, and hiding the ad triggers a reload on the activity's maxRewardedAd so a later
 * request has an ad ready. Every other callback is a no-op.
 */
package moviead;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.moviedetails.MovieNotificationLaunchActivity;

/** AppLovin rewarded ad of the notification movie: the movie starts once the video completes. */
public class AppLovinRewardListener implements MaxRewardedAdListener {

    /**
     * The screen that owns maxRewardedAd and startStream, which are the only members touched here.
     */
    public final MovieNotificationLaunchActivity activity;
    /**
     * The movie to start once the video completes.
     */
    public final Media media;

    public AppLovinRewardListener(MovieNotificationLaunchActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    /**
     * A failed load is not retried here; the only reload happens in onAdHidden.
     */
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    /**
     * When display fails, neither onRewardedVideoCompleted nor onAdHidden reloads or starts
     * anything from this path.
     */
    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // The shown ad is spent; the next watch-ad click needs a fresh one.
        activity.maxRewardedAd.loadAd();
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
        // Playback is tied to video completion rather than onUserRewarded, so a video closed early
        // never starts the movie.
        activity.startStream(media);
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
    }
}
