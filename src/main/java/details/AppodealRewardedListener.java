/*
 * Keeps the latest-episode row, its episode and its position, and starts the episode through the
 * row when the rewarded video is reported finished. Every other callback is empty, so closing
 * early, failing to load or failing to show leaves the episode unstarted through this listener.
 */
package details;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.ixbemex.dutafilk21.data.model.episode.LatestEpisodes;

import app.ads.DetailsNavigator;

/** Appodeal rewarded video before a latest episode (MultiActionClickListener mode 3): the episode starts when it finishes. */
public class AppodealRewardedListener implements RewardedVideoCallbacks {
    public final DetailsNavigator.LatestEpisodesHolder2 holder;
    public final LatestEpisodes episode;
    public final int position;

    public AppodealRewardedListener(DetailsNavigator.LatestEpisodesHolder2 holder, LatestEpisodes episode, int position) {
        this.holder = holder;
        this.episode = episode;
        this.position = position;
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
    public void onRewardedVideoFinished(double amount, String name) {
        // The reward amount and name are ignored; only the fact that the video finished matters.
        holder.startEpisode(episode, position);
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
