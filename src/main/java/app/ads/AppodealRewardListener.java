/*
 * Plays a latest episode from the prompt row once a rewarded video has been watched. The
 * constructor captures the row holder, the action, and the episodes with an index. Only
 * onRewardedVideoFinished acts on them, so showing, failing, closing early or expiring plays
 * nothing.
 */
package app.ads;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.ixbemex.dutafilk21.data.model.episode.LatestEpisodes;

/**
 * Appodeal rewarded video before a latest episode of the prompt row (pyplcheckout ActionClickListener action 1):
 * once it finishes the episode plays, as after the Start.io ad (AdDisplayCallback2).
 */
public class AppodealRewardListener implements RewardedVideoCallbacks {
    public final PromptAdapter.PromptHolder listener;
    public final String action;
    public final LatestEpisodes episodes;
    public final int index;

    public AppodealRewardListener(PromptAdapter.PromptHolder listener, String action, LatestEpisodes episodes, int index) {
        this.listener = listener;
        this.action = action;
        this.episodes = episodes;
        this.index = index;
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
        // Calling equals on the literal means a null action does not throw. "serie" plays the
        // episode at index, while any other action, null included, plays the episodes without an
        // index.
        if ("serie".equals(action)) {
            listener.playSerieEpisode(episodes, index);
        } else {
            listener.playEpisode(episodes);
        }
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
