/*
 * Moves on to the next media item when a Vungle ad ends. The three-argument onAdEnd requests
 * another ad for the media placement, then calls EasyPlexMainPlayer.playNext with the player and
 * media captured at construction.
 */
package com.ixbemex.dutafilk21.ui.player.activities;

import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.vungle.warren.Vungle;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

public class MediaAdEndListener implements PlayAdCallback {
    public final EasyPlexMainPlayer player;
    public final Media media;

    public MediaAdEndListener(EasyPlexMainPlayer player, Media media) {
        this.player = player;
        this.media = media;
    }
    @Override
    public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
        // The reload is fire-and-forget: its callbacks are empty and playNext runs right after the
        // request is issued, without waiting for the load.
        Vungle.loadAd(player.settingsManager.getSettings().getVungleMediaPlacementId(), new LoadAdCallback() {
            @Override
            public void onAdLoad(String id) {

            }

            @Override
            public void onError(String id, VungleException exception) {

            }
        });
        EasyPlexMainPlayer.playNext(player, media);

    }

    /**
     * Unlike AdEndRedirectListener, this class acts on the three-argument overload and leaves this
     * one empty.
     */
    @Override
    public void onAdEnd(String placementId) {

    }
    @Override
    public void onError(String placementId, VungleException exception) {

    }

    @Override
    public void onAdStart(String placementId) {

    }

    @Override
    public void onAdClick(String placementId) {

    }

    @Override
    public void onAdRewarded(String placementId) {

    }

    @Override
    public void onAdLeftApplication(String placementId) {

    }

    @Override
    public void onAdViewed(String placementId) {

    }

    @Override
    public void creativeId(String creativeId) {

    }
}
