/*
 * Receives Appodeal rewarded-video callbacks for one latest-episode row. Only
 * onRewardedVideoFinished acts, passing the stored episode to the holder's grantReward, so a video
 * that is shown, clicked or closed without finishing grants nothing.
 */
package app.ads;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.ixbemex.dutafilk21.data.model.episode.LatestEpisodes;

public class LatestEpisodesRewardedCallbacks implements RewardedVideoCallbacks {
    public final LatestEpisodesAdapter.LatestEpisodesHolder owner;
    public final LatestEpisodes episodes;

    public LatestEpisodesRewardedCallbacks(LatestEpisodesAdapter.LatestEpisodesHolder owner, LatestEpisodes episodes) {
        this.owner = owner;
        this.episodes = episodes;
    }

    @Override
    public void onRewardedVideoLoaded(boolean precache) {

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
        owner.grantReward(episodes);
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
