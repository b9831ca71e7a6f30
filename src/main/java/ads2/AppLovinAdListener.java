/*
 * Bridges an AppLovin MAX interstitial back to the season episode list. The listener is built with
 * the row's holder, episode, position and context, and every callback except onAdHidden returns at
 * once. onAdHidden hands those captured values to SeasonStreamsHolder.onAdDismissed, so the
 * episode starts only after the ad has left the screen.
 */
package ads2;

import android.content.Context;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import model.AdPlacement;

/** The AppLovin interstitial before an episode of the player's season list; once it is hidden the episode plays. */
public class AppLovinAdListener implements MaxAdListener {
    /**
     * Holder, episode, position and context are fixed when the listener is built, so the episode
     * played after the ad is the one tapped before it.
     */
    public final SeasonStreamsAdapter.SeasonStreamsHolder owner;
    public final AdPlacement episode;
    public final int position;
    public final Context context;

    public AppLovinAdListener(SeasonStreamsAdapter.SeasonStreamsHolder owner, AdPlacement episode, int position, Context context) {
        this.owner = owner;
        this.episode = episode;
        this.position = position;
        this.context = context;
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
        owner.onAdDismissed(episode, position, context);
    }
}
