/*
 * Shows the interstitial held from construction as soon as it loads, then plays the media through
 * the adapter when it is dismissed. Errors, clicks and impressions are ignored, so an ad that
 * fails to load leaves the serie unplayed.
 */
package playeradapters;

import ads2.AdHost;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.ixbemex.dutafilk21.data.local.entity.Media;

/** Shows the Facebook interstitial before a serie picked in the player; once it is dismissed the serie plays. */
public class HostFacebookListener implements InterstitialAdListener {
    public final AdHost adapter;
    public final InterstitialAd interstitial;
    public final Media media;

    public HostFacebookListener(AdHost adapter, InterstitialAd interstitial, Media media) {
        this.adapter = adapter;
        this.interstitial = interstitial;
        this.media = media;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Shows the stored interstitial, not the Ad passed in, so this listener must be attached
        // to that same object.
        interstitial.show();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Only dismissal leads to playback.
        adapter.playMedia(media);
    }

    @Override
    public void onError(Ad ad, AdError error) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
