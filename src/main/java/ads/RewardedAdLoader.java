/*
 * Load callback for a Google Mobile Ads rewarded ad; it stores the result on the activity, setting
 * the loaded ad on success and null on failure.
 */
package ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.ixbemex.dutafilk21.ui.animes.AnimeDetailsActivity;

public class RewardedAdLoader extends RewardedAdLoadCallback {
    public final AnimeDetailsActivity activity;

    public RewardedAdLoader(AnimeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // An ad stored earlier is cleared too, not just left as it was.
        activity.rewardedAd = null;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        activity.rewardedAd = rewardedAd;
    }
}
