/*
 * Plays the serie from the given history when IronSource grants the rewarded video's reward. Only
 * the reward callback acts. Opening, closing, availability changes, start, end, show failures and
 * clicks all return without doing anything, so closing the video before the reward or a failed
 * show starts no playback from here.
 */
package app.ui.listeners;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.ixbemex.dutafilk21.data.local.entity.History;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;

/** The serie's IronSource rewarded video: once rewarded, the serie plays. */
public class SerieIronSourceListener implements RewardedVideoListener {
    public final SerieDetailsActivity activity;
    public final History history;
    public final Media media;

    public SerieIronSourceListener(SerieDetailsActivity activity, History history, Media media) {
        this.activity = activity;
        this.history = history;
        this.media = media;
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        // The placement, which carries the reward details, is not read; any reward starts
        // playback.
        activity.playFromHistory(history, media);
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {
    }

    @Override
    public void onRewardedVideoAdStarted() {
    }

    @Override
    public void onRewardedVideoAdEnded() {
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError error) {
    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {
    }
}
