/*
 * Continues episode playback once a full-screen interstitial is closed, using the player, item and
 * position held by the owning EpisodeInterstitialCallback. Dismissal first clears the player's
 * interstitialAd reference; then the controller's playback mode chooses the playback path.
 */
package com.ixbemex.dutafilk21.ui.player.activities;

import com.google.android.gms.ads.FullScreenContentCallback;

import app.player.PlayerController;
import timber.log.Timber;

public class InterstitialDismissCallback extends FullScreenContentCallback {
    public final EasyPlexMainPlayer.EpisodeInterstitialCallback owner;

    public InterstitialDismissCallback(EasyPlexMainPlayer.EpisodeInterstitialCallback owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        this.owner.outer.interstitialAd = null;
        Timber.d("The ad was dismissed.");
        // Mode "1" goes through server choice; any other value, such as "0", plays the episode
        // directly.
        if(((PlayerController)(owner.outer.getPlayerController())).getPlaybackMode().equals("1")){
            this.owner.outer.playEpisodeWithServerChoice(owner.item,owner.position);
        }else
        this.owner.outer.playEpisode(owner.item,owner.position);



    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        Timber.d("The ad was shown.");


    }
}
