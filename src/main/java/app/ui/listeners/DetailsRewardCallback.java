/*
 * Serves as both the AdMob earned-reward listener and the StartApp video listener for a serie
 * episode's unlock. An AdMob reward is routed through onVideoCompleted, so both networks end in
 * the same play path.
 */
package app.ui.listeners;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

import model.AdPlacement;

/**
 * A serie episode's AdMob reward or StartApp completed video: the episode plays (from its row when
 * direct). One object serves either network.
 */
public final class DetailsRewardCallback implements OnUserEarnedRewardListener, VideoListener {
    public final EpisodeStreamsAdapter.DetailsAdHost host;
    public final boolean direct;
    public final AdPlacement episode;
    public final int position;

    public DetailsRewardCallback(EpisodeStreamsAdapter.DetailsAdHost host, boolean direct, AdPlacement episode, int position, int kind) {
        this.host = host;
        this.direct = direct;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        onVideoCompleted();
    }

    @Override
    public void onVideoCompleted() {
        // direct picks the row's own onAdCompleted, which resolves a hosted first link itself;
        // otherwise the adapter plays the first video.
        if (direct) {
            host.onAdCompleted(episode, position);
        } else {
            EpisodeStreamsAdapter.handleAdCompleted(host.outer, episode, position);
        }
    }
}
