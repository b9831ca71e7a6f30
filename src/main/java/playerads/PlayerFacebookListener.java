/*
 * Listens to a Facebook Audience Network interstitial that the caller created and started loading.
 * It shows the ad the moment loading ends, and once the ad is dismissed it hands the player and
 * media to EasyPlexMainPlayer.playNext. The interstitial is held so that onAdLoaded can call
 * show() on that same object.
 */
package playerads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

/** Shows the loaded Facebook interstitial before the next movie; once it is dismissed the movie plays. */
public class PlayerFacebookListener implements InterstitialAdListener {
    public final EasyPlexMainPlayer player;
    public final InterstitialAd interstitial;
    public final Media media;

    public PlayerFacebookListener(EasyPlexMainPlayer player, InterstitialAd interstitial, Media media) {
        this.player = player;
        this.interstitial = interstitial;
        this.media = media;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The ad is shown as soon as it loads, so the viewer's wait for the next title includes
        // the ad's load time.
        interstitial.show();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // This is the only place in the listener that moves playback on.
        EasyPlexMainPlayer.playNext(player, media);
    }

    /**
     * An error does nothing here; because the next title starts only from onInterstitialDismissed,
     * a failed ad does not start it through this listener.
     */
    @Override
    public void onError(Ad ad, AdError error) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
