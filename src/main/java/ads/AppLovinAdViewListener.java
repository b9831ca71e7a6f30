package ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.ixbemex.dutafilk21.ui.animes.AnimeDetailsActivity;

/**
 * Implements every AppLovin MAX ad view callback with an empty body. Loads, failures, display,
 * clicks, and expand or collapse events change nothing.
 */
public class AppLovinAdViewListener implements MaxAdViewAdListener {
    /**
     * The activity passed in is not stored, so the listener holds no reference to the screen.
     */
    public AppLovinAdViewListener(AnimeDetailsActivity activity) {}

    @Override
    public void onAdLoaded(final MaxAd ad)
    {
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error)
    {
    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {}

    @Override
    public void onAdHidden(final MaxAd ad) {}

    @Override
    public void onAdClicked(final MaxAd ad) {}

    @Override
    public void onAdExpanded(final MaxAd ad) {}

    @Override
    public void onAdCollapsed(final MaxAd ad) {}

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {}
}
