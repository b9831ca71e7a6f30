/*
 * Shows the ironSource interstitial at the placement held in the manager's settings once the ad is
 * ready, and plays the stream through the static AdsManager.playMedia when it closes. It reaches
 * the manager through the view holder. Load and show failures are ignored, so the stream plays
 * only after a closed interstitial.
 */
package playeradapters;

import ads2.AdsManager;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ixbemex.dutafilk21.data.local.entity.Media;

/** Shows the ironSource interstitial before a live stream picked in the player; once it is closed the stream plays. */
public class IronSourceInterstitialListener implements InterstitialListener {
    public final AdsManager.AdsViewHolder holder;
    public final Media media;

    public IronSourceInterstitialListener(AdsManager.AdsViewHolder holder, Media media) {
        this.holder = holder;
        this.media = media;
    }

    @Override
    public void onInterstitialAdReady() {
        // The placement is looked up through holder.manager at the moment the ad is ready.
        IronSource.showInterstitial(holder.manager.settings.getSettings().getIronSourceInterstitialPlacement());
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
    }

    @Override
    public void onInterstitialAdOpened() {
    }

    @Override
    public void onInterstitialAdClosed() {
        // Static call that gets the manager explicitly; closing is the only path to playback.
        AdsManager.playMedia(holder.manager, media);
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
