/*
 * Receives the AdMob rewarded ad's reward callback and starts, on the activity given, the episode
 * passed at construction. Any reward, whatever its type or amount, starts the episode.
 */
package rewards;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.ixbemex.dutafilk21.data.model.episode.LatestEpisodes;
import com.ixbemex.dutafilk21.ui.seriedetails.EpisodeDetailsActivity;

/** The latest episode's AdMob rewarded ad: once the reward is earned, the episode starts. */
public class EpisodeRewardListener implements OnUserEarnedRewardListener {
    public final EpisodeDetailsActivity activity;
    public final LatestEpisodes episode;

    public EpisodeRewardListener(EpisodeDetailsActivity activity, LatestEpisodes episode) {
        this.activity = activity;
        this.episode = episode;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        activity.startEpisode(episode);
    }
}
