/*
 * Drives a Facebook interstitial that stands between the user and playback on the serie details
 * screen. The listener holds the InterstitialAd itself. It shows the ad as soon as the SDK reports
 * a load, and plays the serie from the given history when the user dismisses it.
 */
package app.ui.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.ixbemex.dutafilk21.data.local.entity.History;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;

/** The serie's Facebook unlock ad (an interstitial): shown once loaded; once dismissed, the serie plays. */
public class SerieFacebookAdListener implements InterstitialAdListener {
    public final SerieDetailsActivity activity;
    public final InterstitialAd ad;
    public final History history;
    public final Media media;

    public SerieFacebookAdListener(SerieDetailsActivity activity, InterstitialAd ad, History history, Media media) {
        this.activity = activity;
        this.ad = ad;
        this.history = history;
        this.media = media;
    }

    @Override
    public void onAdLoaded(Ad loaded) {
        // Shows the held ad rather than the Ad passed in. Errors, displays, clicks and impressions
        // do nothing, so a failed load never reaches playback.
        ad.show();
    }

    @Override
    public void onInterstitialDismissed(Ad dismissed) {
        // Dismissal starts playback whether or not the ad was watched to the end.
        activity.playFromHistory(history, media);
    }

    @Override
    public void onInterstitialDisplayed(Ad displayed) {
    }

    @Override
    public void onError(Ad failed, AdError adError) {
    }

    @Override
    public void onAdClicked(Ad clicked) {
    }

    @Override
    public void onLoggingImpression(Ad shown) {
    }
}
