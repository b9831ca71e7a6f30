/*
 * Full-screen ad callback for the series details screen. Both failure and dismissal clear
 * activity.interstitialAd so the spent ad is not reused. Only dismissal then calls
 * continueAfterAd, so a failed show leaves the flow where it was.
 */
package app.ui.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;

public class InterstitialAdCallback extends FullScreenContentCallback {
    public final SerieDetailsActivity activity;

    public InterstitialAdCallback(SerieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShowedFullScreenContent() {

    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        super.onAdFailedToShowFullScreenContent(adError);
        activity.interstitialAd = null;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        activity.interstitialAd = null;
        activity.continueAfterAd();
    }
}
