/*
 * Shows a com.facebook.ads interstitial before playback. The ad is shown as soon as it loads, and
 * dismissing it plays the media through MediaAdsAdapter.playMedia. Errors are ignored, so a failed
 * ad never leads to playback from here.
 */
package ads2;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.ixbemex.dutafilk21.data.local.entity.Media;

public class InterstitialAdHandler implements InterstitialAdListener {
    public final MediaAdsAdapter handler;
    /**
     * Kept so that onAdLoaded can call show on this same ad.
     */
    public final InterstitialAd ad;
    public final Media media;

    public InterstitialAdHandler(MediaAdsAdapter adsHandler, InterstitialAd ad, Media media) {
        this.handler = adsHandler;
        this.ad = ad;
        this.media = media;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        MediaAdsAdapter.playMedia(this.handler,this.media);
    }

    @Override
    public void onError(Ad ad, AdError error) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        this.ad.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
