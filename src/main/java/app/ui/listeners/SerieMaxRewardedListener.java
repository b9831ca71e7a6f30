/*
 * Listens to the activity's AppLovin MAX rewarded ad on the serie details screen. Playback from
 * the given history starts when the video completes. Whenever the ad is hidden, the activity's
 * maxRewardedAd loads a fresh ad so the next request has one ready. Reward, load, display and
 * click events do nothing, including failures.
 */
package app.ui.listeners;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.ixbemex.dutafilk21.data.local.entity.History;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;

/** The MAX rewarded ad of the serie's unlock dialog: a completed video plays the serie, a hidden ad loads the next one. */
public class SerieMaxRewardedListener implements MaxRewardedAdListener {
    public final SerieDetailsActivity activity;
    public final History history;
    public final Media media;

    public SerieMaxRewardedListener(SerieDetailsActivity activity, History history, Media media) {
        this.activity = activity;
        this.history = history;
        this.media = media;
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
        // Playback follows the completed video, not onUserRewarded, which is left empty.
        activity.playFromHistory(history, media);
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Hiding happens whether or not the video completed, so a reload also follows a skipped
        // ad. The activity's maxRewardedAd must be non-null by the time this runs.
        activity.maxRewardedAd.loadAd();
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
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
}
