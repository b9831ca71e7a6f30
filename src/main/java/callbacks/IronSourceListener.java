/*
 * Waits on the ironSource interstitial shown before an episode chosen in the player. Once the ad
 * is ready it is shown on the placement taken from the player's settings, and closing it plays the
 * episode at the stored position.
 */
package callbacks;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;
import seasons.SeasonInfo;

/** Shows the ironSource interstitial before an episode picked in the player; once it is closed the episode plays. */
public class IronSourceListener implements InterstitialListener {
    public final EasyPlexMainPlayer player;
    public final SeasonInfo episodes;
    public final int position;

    public IronSourceListener(EasyPlexMainPlayer player, SeasonInfo episodes, int position) {
        this.player = player;
        this.episodes = episodes;
        this.position = position;
    }

    @Override
    public void onInterstitialAdReady() {
        // The placement is read when the ad becomes ready, not when the listener is built, so it
        // follows the settings in force at that moment.
        IronSource.showInterstitial(player.settingsManager.getSettings().getIronSourceInterstitialPlacement());
    }

    /**
     * Only the close plays the episode; load and show failures take no action.
     */
    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
    }

    @Override
    public void onInterstitialAdOpened() {
    }

    @Override
    public void onInterstitialAdClosed() {
        player.playPickedEpisode(episodes, position);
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
