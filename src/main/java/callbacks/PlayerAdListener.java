/*
 * Waits on an AppLovin MAX interstitial shown before an episode chosen in the player and plays the
 * stored episode once the ad is hidden; this listener never shows the ad itself.
 */
package callbacks;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;
import seasons.SeasonInfo;

/** The AppLovin interstitial before an episode picked in the player; once it is hidden the episode plays. */
public class PlayerAdListener implements MaxAdListener {
    public final EasyPlexMainPlayer player;
    public final SeasonInfo episodes;
    public final int position;

    public PlayerAdListener(EasyPlexMainPlayer player, SeasonInfo episodes, int position) {
        this.player = player;
        this.episodes = episodes;
        this.position = position;
    }

    /**
     * Unlike the Appodeal and ironSource listeners, a load does not show the ad here.
     */
    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    /**
     * Load and display failures take no action, so only hiding the ad plays the episode.
     */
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
        player.playPickedEpisode(episodes, position);
    }
}
