/*
 * Dismissal handler attached by AdMobLoadCallback. It reads the MediaAdsAdapter and the media from
 * that callback, clears the adapter's held interstitial and then plays the media.
 */
package ads2;

import com.google.android.gms.ads.FullScreenContentCallback;

import timber.log.Timber;

public class InterstitialFullScreenCallback extends FullScreenContentCallback {

    public final AdMobLoadCallback loader;

    public InterstitialFullScreenCallback(AdMobLoadCallback loader) {
        this.loader = loader;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        loader.owner.interstitialAd = null;
        Timber.d("The ad was dismissed.");
        MediaAdsAdapter.playMedia(loader.owner, loader.media);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when ad is shown.
        Timber.d("The ad was shown.");
    }
}
