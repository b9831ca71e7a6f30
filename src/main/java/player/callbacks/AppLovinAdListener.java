/*
 * Bridges a MaxAdListener to the player: when the ad is hidden it calls
 * EasyPlexMainPlayer.playNext with the held media. Every other callback does nothing, including
 * load and display failures, so playback moves on only after a shown ad is closed.
 */
package player.callbacks;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

public class AppLovinAdListener implements MaxAdListener {
    public final EasyPlexMainPlayer player;
    /**
     * The media passed to playNext once the ad is hidden.
     */
    public final Media media;

    public AppLovinAdListener(EasyPlexMainPlayer player, Media media) {
        this.player = player;
        this.media = media;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {
        EasyPlexMainPlayer.playNext(player, media);
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }
}
