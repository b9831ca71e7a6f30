/*
 * Facebook Audience Network interstitial listener for an AdsManager. Once the given interstitial
 * loads, it is shown, and dismissing it plays the held media through AdsManager.
 */
package ads2;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.ixbemex.dutafilk21.data.local.entity.Media;

public class FacebookInterstitialListener implements InterstitialAdListener {

    public final AdsManager owner;
    public final InterstitialAd interstitial;
    public final Media media;

    public FacebookInterstitialListener(AdsManager owner, InterstitialAd interstitial, Media media) {
        this.owner = owner;
        this.interstitial = interstitial;
        this.media = media;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // This shows the interstitial passed at construction; the ad argument is not read.
        interstitial.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    /**
     * A load error does nothing here, so on that path the media is never played by this listener.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        AdsManager.playMedia(owner, media);
    }
}
