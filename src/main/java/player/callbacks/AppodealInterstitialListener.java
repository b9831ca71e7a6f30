/*
 * Resumes the player with playNext(player, media) when an Appodeal interstitial is closed. The
 * loading, showing, click, failure and expiry callbacks are empty, so only a close moves playback
 * on.
 */
package player.callbacks;

import com.appodeal.ads.InterstitialCallbacks;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

public class AppodealInterstitialListener implements InterstitialCallbacks {
    public final EasyPlexMainPlayer player;
    public final Media media;

    public AppodealInterstitialListener(EasyPlexMainPlayer player, Media media) {
        this.player = player;
        this.media = media;
    }

    @Override
    public void onInterstitialLoaded(boolean b) {

    }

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
        // The media held since construction is the item handed to playNext here, and nothing else
        // in this listener reads it.
        EasyPlexMainPlayer.playNext(player, media);
    }

    @Override
    public void onInterstitialExpired() {

    }
}
