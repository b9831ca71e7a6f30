/*
 * Drives a serie episode's Facebook interstitial unlock: the ad is shown as soon as it loads, and
 * dismissing it plays the episode. With direct set, the episode plays through the row's
 * onAdCompleted; otherwise it plays through the adapter's handleAdCompleted.
 */
package app.ui.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import model.AdPlacement;

/**
 * A serie episode's Facebook unlock ad (an interstitial): shown once loaded; once dismissed, the
 * episode plays (from its row when direct).
 */
public class DetailsInterstitialListener implements InterstitialAdListener {
    public final EpisodeStreamsAdapter.DetailsAdHost host;
    public final InterstitialAd ad;
    public final boolean direct;
    public final AdPlacement episode;
    public final int position;

    public DetailsInterstitialListener(EpisodeStreamsAdapter.DetailsAdHost host, InterstitialAd ad, boolean direct, AdPlacement episode, int position) {
        this.host = host;
        this.ad = ad;
        this.direct = direct;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public void onAdLoaded(Ad loaded) {
        // The ad object given at construction is shown, not the callback's argument, so this
        // listener belongs to that one ad.
        ad.show();
    }

    @Override
    public void onInterstitialDismissed(Ad dismissed) {
        if (direct) {
            host.onAdCompleted(episode, position);
        } else {
            EpisodeStreamsAdapter.handleAdCompleted(host.outer, episode, position);
        }
    }

    @Override
    public void onInterstitialDisplayed(Ad displayed) {
    }

    /**
     * A load or show error does nothing, so the episode stays locked until the user tries again.
     */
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
