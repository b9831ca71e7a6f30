/*
 * Continues a serie episode's unlock once an Appodeal rewarded video finishes. When direct is set,
 * the row that opened the unlock dialog plays the episode through onAdCompleted, which resolves a
 * hosted first link itself. Otherwise the adapter's handleAdCompleted plays the first video. Every
 * other video event, including a failure or an early close, does nothing, so the episode plays
 * only after the finished event.
 */
package app.ui.listeners;

import com.appodeal.ads.RewardedVideoCallbacks;

import model.AdPlacement;

/** A serie episode's Appodeal rewarded video: once finished, the episode plays (from its row when direct). */
public class DetailsAppodealListener implements RewardedVideoCallbacks {
    public final EpisodeStreamsAdapter.DetailsAdHost host;
    public final boolean direct;
    public final AdPlacement episode;
    public final int position;

    public DetailsAppodealListener(EpisodeStreamsAdapter.DetailsAdHost host, boolean direct, AdPlacement episode, int position) {
        this.host = host;
        this.direct = direct;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public void onRewardedVideoFinished(double amount, String name) {
        if (direct) {
            host.onAdCompleted(episode, position);
        } else {
            EpisodeStreamsAdapter.handleAdCompleted(host.outer, episode, position);
        }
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
