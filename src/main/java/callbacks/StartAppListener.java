/*
 * Plays the episode chosen in the player once the Start.io interstitial it is attached to is
 * hidden; display, click and not-displayed events are ignored.
 */
package callbacks;

import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import seasons.SeasonInfo;

/** The Start.io interstitial before an episode picked in the player; once it is closed the episode plays. */
public class StartAppListener implements AdDisplayListener {
    public final EasyPlexMainPlayer player;
    public final SeasonInfo episodes;
    public final int position;

    public StartAppListener(EasyPlexMainPlayer player, SeasonInfo episodes, int position) {
        this.player = player;
        this.episodes = episodes;
        this.position = position;
    }

    @Override
    public void adHidden(Ad ad) {
        player.playPickedEpisode(episodes, position);
    }

    @Override
    public void adDisplayed(Ad ad) {
    }

    @Override
    public void adClicked(Ad ad) {
    }

    /**
     * An ad that is never displayed takes no action, so only adHidden plays the episode.
     */
    @Override
    public void adNotDisplayed(Ad ad) {
    }
}
