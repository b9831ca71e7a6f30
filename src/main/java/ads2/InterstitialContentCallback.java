/*
 * AdMob full-screen callback tied to the InterstitialLoadCallback that loaded the ad. It reads the
 * host and the pending media from that loader.
 */
package ads2;

import com.google.android.gms.ads.FullScreenContentCallback;

/** Once the AdMob interstitial before a serie picked in the player is dismissed, the serie plays. */
public class InterstitialContentCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback loader;

    public InterstitialContentCallback(InterstitialLoadCallback loader) {
        this.loader = loader;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The host's ad reference is cleared before playing, because an AdMob interstitial can be
        // shown only once.
        loader.host.interstitialAd = null;
        loader.host.playAfterAd(loader.media);
    }
}
