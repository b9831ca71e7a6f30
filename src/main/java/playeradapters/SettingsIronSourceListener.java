/*
 * Shows the ironSource interstitial at the placement held in the holder's adapter providerSettings
 * once the ad is ready, and plays the anime through the holder's playMedia when it closes. It
 * reaches the settings through holder.adapter. Load and show failures are ignored, so playback
 * needs a closed interstitial.
 */
package playeradapters;

import ads2.SettingsAdapter;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ixbemex.dutafilk21.data.local.entity.Media;

/** Shows the ironSource interstitial before an anime picked in the player; once it is closed the anime plays. */
public class SettingsIronSourceListener implements InterstitialListener {
    public final SettingsAdapter.SettingsHolder holder;
    public final Media media;

    public SettingsIronSourceListener(SettingsAdapter.SettingsHolder holder, Media media) {
        this.holder = holder;
        this.media = media;
    }

    @Override
    public void onInterstitialAdReady() {
        // Reads the placement through the holder's adapter at the moment the ad is ready.
        IronSource.showInterstitial(holder.adapter.providerSettings.getSettings().getIronSourceInterstitialPlacement());
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
    }

    @Override
    public void onInterstitialAdOpened() {
    }

    @Override
    public void onInterstitialAdClosed() {
        // Playback runs through the holder rather than the adapter, and only after closing.
        holder.playMedia(media);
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
