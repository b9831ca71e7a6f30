/*
 * The same ironSource flow as IronSourceInterstitialListener, but for the episode rows of
 * MovieStreamsAdapter. The ad is shown as soon as it is ready, using the placement from the owner
 * adapter's settings. Closing it calls MovieStreamsHolder.onAdDismissed, which continues into
 * chooseServer and the episode's server choice.
 */
package ads2;

import android.content.Context;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import model.AdPlacement;

/** Shows the ironSource interstitial before an episode of a serie's seasons in the player; once it is closed the episode goes on. */
public class IronSourceListener2 implements InterstitialListener {
    /**
     * Holder, episode, position and context are fixed here, so the server choice after the ad is
     * offered for the episode that was tapped.
     */
    public final MovieStreamsAdapter.MovieStreamsHolder owner;
    public final AdPlacement episode;
    public final int position;
    public final Context context;

    public IronSourceListener2(MovieStreamsAdapter.MovieStreamsHolder owner, AdPlacement episode, int position, Context context) {
        this.owner = owner;
        this.episode = episode;
        this.position = position;
        this.context = context;
    }

    @Override
    public void onInterstitialAdReady() {
        // Shown straight from the ready callback, so no further step is needed between loading and
        // displaying.
        IronSource.showInterstitial(owner.outer.settingsManager.getSettings().getIronSourceInterstitialPlacement());
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
    }

    @Override
    public void onInterstitialAdOpened() {
    }

    @Override
    public void onInterstitialAdClosed() {
        // This is the only path forward: load or show failures leave the episode waiting.
        owner.onAdDismissed(episode, position, context);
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
