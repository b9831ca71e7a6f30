/*
 * Plays the serie from its saved history once the Appodeal rewarded video reports it finished,
 * using the History and Media given at construction. Load, show, close, expiry and click events do
 * nothing, including a failed load or show, so in those cases the serie does not start from here.
 */
package app.ui.listeners;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.ixbemex.dutafilk21.data.local.entity.History;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;

/** The serie's Appodeal rewarded video: once finished, the serie plays. */
public class SerieAppodealCallbacks implements RewardedVideoCallbacks {
    public final SerieDetailsActivity activity;
    public final History history;
    public final Media media;

    public SerieAppodealCallbacks(SerieDetailsActivity activity, History history, Media media) {
        this.activity = activity;
        this.history = history;
        this.media = media;
    }

    @Override
    public void onRewardedVideoFinished(double amount, String name) {
        // The reward amount and name are ignored; any finish starts playback.
        activity.playFromHistory(history, media);
    }

    @Override
    public void onRewardedVideoLoaded(boolean isPrecache) {
    }

    @Override
    public void onRewardedVideoFailedToLoad() {
    }

    @Override
    public void onRewardedVideoShown() {
    }

    @Override
    public void onRewardedVideoShowFailed() {
    }

    @Override
    public void onRewardedVideoClosed(boolean finished) {
    }

    @Override
    public void onRewardedVideoExpired() {
    }

    @Override
    public void onRewardedVideoClicked() {
    }
}
