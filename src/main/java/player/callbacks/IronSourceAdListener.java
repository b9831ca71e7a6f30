/*
 * Drives an IronSource interstitial for the player: as soon as an ad is ready it is shown, using
 * the placement name read from the player's settings, and closing it calls playNext with the held
 * media. Load and show failures are ignored, so playback advances only through a close.
 */
package player.callbacks;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

public class IronSourceAdListener implements InterstitialListener {
    public final EasyPlexMainPlayer player;
    public final Media media;

    public IronSourceAdListener(EasyPlexMainPlayer player, Media media) {
        this.player = player;
        this.media = media;
    }

    @Override
    public void onInterstitialAdReady() {
        // The placement is read from player.settingsManager at the moment the ad becomes ready,
        // not when the listener is built.
        IronSource.showInterstitial(player.settingsManager.getSettings().getIronSourceInterstitialPlacement());
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {

    }

    @Override
    public void onInterstitialAdOpened() {

    }

    @Override
    public void onInterstitialAdClosed() {
        EasyPlexMainPlayer.playNext(player, media);
    }

    @Override
    public void onInterstitialAdShowSucceeded() {

    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

    }

    @Override
    public void onInterstitialAdClicked() {

    }
}
