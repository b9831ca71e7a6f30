/*
 * Reacts to a Google Mobile Ads full-screen ad by clearing the controller's stored interstitial,
 * and after dismissal asking it to load another.
 */
package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class FullScreenAdCallback extends FullScreenContentCallback {

    public final HomeAdController.AdResultHandler adHost;

    public FullScreenAdCallback(HomeAdController.AdResultHandler adHost) {
        this.adHost = adHost;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Cleared before reloading so the spent ad is not kept.
        adHost.homeAdController.interstitialAd = null;

        adHost.homeAdController.loadInterstitial();

    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // A failed show clears the ad but does not request a new one.
        adHost.homeAdController.interstitialAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
