/*
 * Drives the latest episode's Facebook interstitial unlock on its details screen. The stored ad is
 * shown once it has loaded, and the episode starts once the ad is dismissed.
 */
package app.ui.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.ixbemex.dutafilk21.data.model.episode.LatestEpisodes;
import com.ixbemex.dutafilk21.ui.seriedetails.EpisodeDetailsActivity;

/** The latest episode's Facebook unlock ad (an interstitial): shown once loaded; once dismissed, the episode starts. */
public class EpisodeFacebookAdListener implements InterstitialAdListener {
    public final EpisodeDetailsActivity activity;
    public final InterstitialAd ad;
    public final LatestEpisodes episode;

    public EpisodeFacebookAdListener(EpisodeDetailsActivity activity, InterstitialAd ad, LatestEpisodes episode) {
        this.activity = activity;
        this.ad = ad;
        this.episode = episode;
    }

    @Override
    public void onAdLoaded(Ad loaded) {
        ad.show();
    }

    @Override
    public void onInterstitialDismissed(Ad dismissed) {
        activity.startEpisode(episode);
    }

    @Override
    public void onInterstitialDisplayed(Ad displayed) {
    }

    /**
     * An error does nothing, so the episode starts only after a dismissal.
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
