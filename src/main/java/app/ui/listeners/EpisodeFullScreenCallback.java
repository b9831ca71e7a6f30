/*
 * Drops the episode details screen's AdMob rewarded ad after it is dismissed or fails to show, so
 * the activity is never left holding a spent ad to show again.
 */
package app.ui.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.ixbemex.dutafilk21.ui.seriedetails.EpisodeDetailsActivity;

/** The latest episode's AdMob rewarded ad is spent once dismissed or failed, so the activity drops it. */
public class EpisodeFullScreenCallback extends FullScreenContentCallback {
    public final EpisodeDetailsActivity activity;

    public EpisodeFullScreenCallback(EpisodeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        activity.rewardedAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        activity.rewardedAd = null;
    }
}
