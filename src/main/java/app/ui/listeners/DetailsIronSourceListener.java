/*
 * Plays a serie episode once IronSource reports the rewarded video's reward. With direct set, it
 * plays from the row that opened the unlock dialog; otherwise it plays through the adapter's
 * handleAdCompleted. The reward event unlocks, not the close event, so closing without a reward or
 * failing to show leaves the episode unplayed.
 */
package app.ui.listeners;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import model.AdPlacement;

/** A serie episode's IronSource rewarded video: once rewarded, the episode plays (from its row when direct). */
public class DetailsIronSourceListener implements RewardedVideoListener {
    /**
     * The row whose adapter the reward continues into, and, when direct is set, whose own play
     * path it uses.
     */
    public final EpisodeStreamsAdapter.DetailsAdHost host;
    public final boolean direct;
    public final AdPlacement episode;
    /**
     * The row's adapter position when the gate opened, passed on unchanged.
     */
    public final int position;

    public DetailsIronSourceListener(EpisodeStreamsAdapter.DetailsAdHost host, boolean direct, AdPlacement episode, int position) {
        this.host = host;
        this.direct = direct;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        if (direct) {
            host.onAdCompleted(episode, position);
        } else {
            EpisodeStreamsAdapter.handleAdCompleted(host.outer, episode, position);
        }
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
