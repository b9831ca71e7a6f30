/*
 * Shows the IronSource interstitial on the serie details screen the moment the SDK reports it
 * ready, without waiting for any user action. Load and show failures, opening, closing and clicks
 * are received but do nothing.
 */
package app.ui.listeners;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;

/** The IronSource interstitial of the serie details screen: shown as soon as it is ready. */
public class IronSourceInterstitialListener implements InterstitialListener {
    public final SerieDetailsActivity activity;

    public IronSourceInterstitialListener(SerieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialAdReady() {
        // The placement name is read from the app settings when the ad becomes ready, so a
        // settings change made before that moment takes effect.
        IronSource.showInterstitial(activity.settingsManager.getSettings().getIronSourceInterstitialPlacement());
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
    }

    @Override
    public void onInterstitialAdOpened() {
    }

    @Override
    public void onInterstitialAdClosed() {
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
