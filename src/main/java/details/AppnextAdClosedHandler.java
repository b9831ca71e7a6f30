/*
 * Holds the player, the picked episode and its position until the interstitial closes, then hands
 * the episode and position to the player's playEpisode. It does nothing else, so the episode plays
 * only if the close callback fires.
 */
package details;

import com.appnext.core.callbacks.OnAdClosed;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

import seasons.SeasonInfo;

/** Appnext interstitial before an episode picked in the player (MultiActionClickListener mode 4): the episode plays when it closes. */
public class AppnextAdClosedHandler implements OnAdClosed {
    public final EasyPlexMainPlayer player;
    public final SeasonInfo episode;
    public final int position;

    public AppnextAdClosedHandler(EasyPlexMainPlayer player, SeasonInfo episode, int position) {
        this.player = player;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public void onAdClosed() {
        player.playEpisode(episode, position);
    }
}
