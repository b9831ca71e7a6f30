/*
 * Only a hidden interstitial reaches the episode row; the load, display, display-failure and click
 * callbacks are empty. The row, episode, index and context are fixed at construction and handed on
 * unchanged.
 */
package ads2;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import model.AdPlacement;

/**
 * Tells the episode row the ad was dismissed, with the stored episode, index and context.
 */
public class AppLovinInterstitialListener implements MaxAdListener {

    //region Parameters

    public final MovieStreamsAdapter.MovieStreamsHolder owner;
    public final AdPlacement episode;
    public final int index;
    public final Context context;

    //endregion

    //region Constructor

    public AppLovinInterstitialListener(MovieStreamsAdapter.MovieStreamsHolder owner, AdPlacement episode, int index, Context context) {
        this.owner = owner;
        this.episode = episode;
        this.index = index;
        this.context = context;
    }

    //endregion

    @Override
    public void onAdLoaded(MaxAd maxAd) {
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        // This is the one place the row hears from the ad, so a load or display failure never
        // calls onAdDismissed.
        owner.onAdDismissed(episode, index, context);
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
    }
}
