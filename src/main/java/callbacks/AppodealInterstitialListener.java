/*
 * Waits on the Appodeal interstitial shown before an episode chosen in the player. The ad is shown
 * as soon as it loads, and closing it plays the episode at the stored position of the stored
 * season list.
 */
package callbacks;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;
import seasons.SeasonInfo;

/** The Appodeal interstitial before an episode picked in the player; once it is closed the episode plays. */
public class AppodealInterstitialListener implements InterstitialCallbacks {
    public final EasyPlexMainPlayer player;
    public final SeasonInfo episodes;
    public final int position;

    public AppodealInterstitialListener(EasyPlexMainPlayer player, SeasonInfo episodes, int position) {
        this.player = player;
        this.episodes = episodes;
        this.position = position;
    }

    @Override
    public void onInterstitialLoaded(boolean isPrecache) {
        // The ad is shown on every load, precached or not, with the player as the hosting
        // activity.
        Appodeal.show(player, Appodeal.INTERSTITIAL);
    }

    /**
     * Only a close plays the episode; the failure, show-failure and expiry callbacks take no
     * action.
     */
    @Override
    public void onInterstitialFailedToLoad() {
    }

    @Override
    public void onInterstitialShown() {
    }

    @Override
    public void onInterstitialShowFailed() {
    }

    @Override
    public void onInterstitialClicked() {
    }

    @Override
    public void onInterstitialClosed() {
        player.playPickedEpisode(episodes, position);
    }

    @Override
    public void onInterstitialExpired() {
    }
}
