/*
 * Receives AppLovin MAX events for the banner of the serie details screen. Every callback returns
 * without acting, including load, load failure, display failure, expand and collapse. Nothing on
 * the screen changes in response to these events, and a failed load is not reported.
 */
package app.ui.listeners;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;

/** The AppLovin MAX banner of the serie details screen; it shows in its container whatever it loads. */
public class MaxBannerListener implements MaxAdViewAdListener {
    public final SerieDetailsActivity activity;

    public MaxBannerListener(SerieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdExpanded(MaxAd ad) {
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }
}
