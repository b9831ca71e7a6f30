/*
 * AdMob full-screen callback for an interstitial loaded through a SettingsHolder Loader. On
 * dismissal, it reaches the holder through loader.holder, clears the adapter's held interstitial
 * and plays the loader's media through that holder.
 */
package ads2;

import com.google.android.gms.ads.FullScreenContentCallback;

import timber.log.Timber;

public class InterstitialDismissCallback extends FullScreenContentCallback {

    public final SettingsAdapter.SettingsHolder.Loader loader;

    public InterstitialDismissCallback(SettingsAdapter.SettingsHolder.Loader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        loader.holder.adapter.interstitialAd = null;
        Timber.d("The ad was dismissed.");
        loader.holder.playMedia(loader.media);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when ad is shown.
        Timber.d("The ad was shown.");
    }
}
