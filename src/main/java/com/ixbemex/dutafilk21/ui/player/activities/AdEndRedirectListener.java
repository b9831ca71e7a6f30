/*
 * Resumes episode playback when a Vungle ad finishes. The player, season item and episode position
 * are captured at construction. When the single-argument onAdEnd fires, they are handed back to
 * the player after another ad is requested for the episode placement. The playback mode read from
 * the player controller picks which of two playback methods runs.
 */
package com.ixbemex.dutafilk21.ui.player.activities;

import com.vungle.warren.Vungle;

import app.player.PlayerController;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

import seasons.SeasonInfo;

public class AdEndRedirectListener implements PlayAdCallback {
    public final EasyPlexMainPlayer player;
    public final SeasonInfo item;
    public final int position;

    public AdEndRedirectListener(EasyPlexMainPlayer player, SeasonInfo item, int position) {
        this.player = player;
        this.item = item;
        this.position = position;
    }
    @Override
    public void onAdEnd(String placementId) {
        // The next ad request is only started here, not awaited. Its load callbacks are empty, so
        // playback below resumes whether or not that load succeeds.
        Vungle.loadAd(player.settingsManager.getSettings().getVungleEpisodePlacementId(), new LoadAdCallback() {
            @Override
            public void onAdLoad(String id) {

            }

            @Override
            public void onError(String id, VungleException exception) {

            }
        });
        // A mode of exactly "1" plays through playEpisodeWithServerChoice. Any other string, for
        // example "0", calls playEpisode with the same item and position.
        if(((PlayerController)(player.getPlayerController())).getPlaybackMode().equals("1"))
        player.playEpisodeWithServerChoice(item,position);
        else
        player.playEpisode(item,position);
    }

    @Override
    public void onError(String placementId, VungleException exception) {

    }

    @Override
    public void onAdStart(String placementId) {

    }

    /**
     * Only the single-argument onAdEnd above resumes playback; this overload does nothing.
     */
    @Override
    public void onAdEnd(String placementId, boolean wasSuccessfulView, boolean wasCallToActionClicked) {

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
