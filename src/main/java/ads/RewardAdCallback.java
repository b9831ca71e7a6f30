/*
 * Appodeal rewarded-video callbacks bound to one history entry and one media item of an anime
 * details screen. Only a finished video does anything: it calls activity.continueWatching with the
 * stored history and media. Load, show, click, close and expiry events are ignored.
 */
package ads;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.ixbemex.dutafilk21.data.local.entity.History;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.animes.AnimeDetailsActivity;

public class RewardAdCallback implements RewardedVideoCallbacks {
    public final AnimeDetailsActivity activity;
    public final History history;
    public final Media media;

    public RewardAdCallback(AnimeDetailsActivity activity, History history, Media media) {
        this.activity = activity;
        this.history = history;
        this.media = media;
    }

    @Override public void onRewardedVideoFinished(double amount, String name) {
        activity.continueWatching(history, media);
    }

    @Override public void onRewardedVideoLoaded(boolean isPrecache) {}
    @Override public void onRewardedVideoFailedToLoad() {}
    @Override public void onRewardedVideoShown() {}
    @Override public void onRewardedVideoShowFailed() {}
    @Override public void onRewardedVideoClicked() {}
    /**
     * Closing the video without finishing it triggers nothing, because only
     * onRewardedVideoFinished calls continueWatching.
     */
    @Override public void onRewardedVideoClosed(boolean finished) {}
    @Override public void onRewardedVideoExpired() {}
}
