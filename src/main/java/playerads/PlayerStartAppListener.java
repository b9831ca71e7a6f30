/*
 * Receives the display events of a Start.io interstitial; only adHidden acts, passing the player
 * and media given at construction to EasyPlexMainPlayer.playNext.
 */
package playerads;

import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

/** The Start.io interstitial before the next movie; once it is closed the movie plays. */
public class PlayerStartAppListener implements AdDisplayListener {
    public final EasyPlexMainPlayer player;
    public final Media media;

    public PlayerStartAppListener(EasyPlexMainPlayer player, Media media) {
        this.player = player;
        this.media = media;
    }

    @Override
    public void adHidden(Ad ad) {
        EasyPlexMainPlayer.playNext(player, media);
    }

    @Override
    public void adDisplayed(Ad ad) {
    }

    @Override
    public void adClicked(Ad ad) {
    }

    /**
     * When the ad is not displayed nothing happens here, so adHidden is this listener's one path
     * to the next title.
     */
    @Override
    public void adNotDisplayed(Ad ad) {
    }
}
