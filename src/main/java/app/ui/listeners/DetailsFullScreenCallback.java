/*
 * Clears the adapter's AdMob rewarded ad once it has been dismissed or has failed to show, because
 * a rewarded ad is shown only once. The row's unlock dialog copies the activity's ad back in
 * before the next use.
 */
package app.ui.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/** A serie episode's AdMob rewarded ad is spent once dismissed or failed, so the adapter drops it. */
public class DetailsFullScreenCallback extends FullScreenContentCallback {
    public final EpisodeStreamsAdapter.DetailsAdHost host;

    public DetailsFullScreenCallback(EpisodeStreamsAdapter.DetailsAdHost host) {
        this.host = host;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        host.outer.rewardedAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        host.outer.rewardedAd = null;
    }
}
