/*
 * When the ad is ready, shows the ironSource interstitial at the placement in the adapter's
 * settings; when it is closed, plays the media through the adapter. Load and show failures are
 * ignored, so the serie plays only after an interstitial has actually been closed.
 */
package playeradapters;

import ads2.AdHost;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ixbemex.dutafilk21.data.local.entity.Media;

/** Shows the ironSource interstitial before a serie picked in the player; once it is closed the serie plays. */
public class HostIronSourceListener implements InterstitialListener {
    public final AdHost adapter;
    public final Media media;

    public HostIronSourceListener(AdHost adapter, Media media) {
        this.adapter = adapter;
        this.media = media;
    }

    @Override
    public void onInterstitialAdReady() {
        // The placement is read when the ad is ready, not when the listener is created, so a
        // settings change in between takes effect.
        IronSource.showInterstitial(adapter.settings.getSettings().getIronSourceInterstitialPlacement());
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
    }

    @Override
    public void onInterstitialAdOpened() {
    }

    @Override
    public void onInterstitialAdClosed() {
        // Closing is the only event that plays.
        adapter.playMedia(media);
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
