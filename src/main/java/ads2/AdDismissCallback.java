/*
 * AdMob full-screen callback built from an AdMobInterstitialListener. When the ad is dismissed, it
 * clears the held interstitial on the listener's owner, logs the dismissal and plays the
 * listener's media through AdsManager.playMedia.
 */
package ads2;

import com.google.android.gms.ads.FullScreenContentCallback;

import playeradapters.AdMobInterstitialListener;
import timber.log.Timber;

public class AdDismissCallback extends FullScreenContentCallback {

    public final AdMobInterstitialListener loader;

    public AdDismissCallback(AdMobInterstitialListener loader) {
        this.loader = loader;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        loader.owner.interstitialAd = null;
        Timber.d("The ad was dismissed.");
        AdsManager.playMedia(loader.owner, loader.media);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when ad is shown.
        Timber.d("The ad was shown.");
    }
}
