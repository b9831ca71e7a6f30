/*
 * Shows the ironSource interstitial at the placement held in the adapter's providerSettings once
 * the ad is ready, and plays the movie through the static MediaAdsAdapter.playMedia when it
 * closes. Failures to load or show are ignored, so the movie plays only after the ad has been
 * closed.
 */
package playeradapters;

import ads2.MediaAdsAdapter;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ixbemex.dutafilk21.data.local.entity.Media;

/** Shows the ironSource interstitial before a movie picked in the player; once it is closed the movie plays. */
public class MediaIronSourceListener implements InterstitialListener {
    public final MediaAdsAdapter adapter;
    public final Media media;

    public MediaIronSourceListener(MediaAdsAdapter adapter, Media media) {
        this.adapter = adapter;
        this.media = media;
    }

    @Override
    public void onInterstitialAdReady() {
        // Reads the placement when the ad is ready, so it follows the current providerSettings.
        IronSource.showInterstitial(adapter.providerSettings.getSettings().getIronSourceInterstitialPlacement());
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
    }

    @Override
    public void onInterstitialAdOpened() {
    }

    @Override
    public void onInterstitialAdClosed() {
        // Static call that gets the adapter explicitly; only closing starts the movie.
        MediaAdsAdapter.playMedia(adapter, media);
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {
    }

    @Override
    public void onInterstitialAdClicked() {
    }
}
