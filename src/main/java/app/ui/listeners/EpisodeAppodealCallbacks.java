/*
 * Starts the latest episode on its details screen once an Appodeal rewarded video finishes. The
 * activity and the episode are captured at construction, so each listener belongs to one episode.
 * Every other event, including a load failure, a show failure or an early close, does nothing, so
 * the episode starts only after the finished-video event.
 */
package app.ui.listeners;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.ixbemex.dutafilk21.data.model.episode.LatestEpisodes;
import com.ixbemex.dutafilk21.ui.seriedetails.EpisodeDetailsActivity;

/** The latest episode's Appodeal rewarded video: once finished, the episode starts. */
public class EpisodeAppodealCallbacks implements RewardedVideoCallbacks {
    public final EpisodeDetailsActivity activity;
    public final LatestEpisodes episode;

    public EpisodeAppodealCallbacks(EpisodeDetailsActivity activity, LatestEpisodes episode) {
        this.activity = activity;
        this.episode = episode;
    }

    @Override
    public void onRewardedVideoFinished(double amount, String name) {
        activity.startEpisode(episode);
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
