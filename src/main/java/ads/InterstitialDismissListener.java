/*
 * Drives an Audience Network interstitial for a placement. The ad is shown as soon as it loads.
 * Dismissal then either retries the same placement and position or reports completion to the home
 * ad controller, chosen by a flag fixed at construction.
 */
package ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import model.AdPlacement;

public class InterstitialDismissListener implements InterstitialAdListener {

    public final InterstitialAd interstitialAd;
    public final boolean retryOnDismiss;
    public final AdPlacement adSlot;
    public final int position;

    public final HomeAdController.AdResultHandler adResultHandler;

    public InterstitialDismissListener(HomeAdController.AdResultHandler adResultHandler, InterstitialAd ad, boolean retryOnDismiss, AdPlacement adSlot, int fallbackPosition) {
        this.adResultHandler = adResultHandler;
        this.interstitialAd = ad;
        this.retryOnDismiss = retryOnDismiss;
        this.adSlot = adSlot;
        this.position = fallbackPosition;
    }

    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {
        // Showing on load means loading the ad with this listener leads straight to display.
        interstitialAd.show();
    }

    @Override
    public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
        // Both branches pass on the same placement and position; only the retry flag decides which
        // path runs.
        if (retryOnDismiss) {
            adResultHandler.retryAd(adSlot, position);
        } else {
            HomeAdController.onAdComplete(adResultHandler.homeAdController, adSlot, position);
        }
    }

    /**
     * Errors are ignored, so a failed load neither retries nor completes.
     */
    @Override
    public void onError(Ad ad, AdError error) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }
}
