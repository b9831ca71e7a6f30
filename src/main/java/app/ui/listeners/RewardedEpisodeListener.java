/*
 * IronSource rewarded-video listener that starts the episode only when the reward is granted.
 * Opening, closing, starting, ending, clicks, availability changes and show failures are all
 * ignored. So closing the ad before the reward, or a failed show, leaves the episode unstarted.
 */
package app.ui.listeners;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.ixbemex.dutafilk21.data.model.episode.LatestEpisodes;
import com.ixbemex.dutafilk21.ui.seriedetails.EpisodeDetailsActivity;

public class RewardedEpisodeListener implements RewardedVideoListener {
    public final EpisodeDetailsActivity activity;
    public final LatestEpisodes episodes;

    public RewardedEpisodeListener(EpisodeDetailsActivity activity, LatestEpisodes episodes) {
        this.activity = activity;
        this.episodes = episodes;
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean b) {

    }

    @Override
    public void onRewardedVideoAdStarted() {

    }

    @Override
    public void onRewardedVideoAdEnded() {

    }

    /**
     * The reward event is the only trigger for playback here, and it passes the episodes captured
     * at construction.
     */
    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        activity.startEpisode(episodes);

    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {

    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {

    }
}
