/*
 * Rewarded-video callbacks for the notification movie screen. Only onRewardedVideoFinished acts:
 * it starts the stored movie on the activity. Load, show, close, expiry and click events are
 * ignored.
 */
package moviead;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.moviedetails.MovieNotificationLaunchActivity;

/** Appodeal rewarded video of the notification movie: the movie starts once the video finishes. */
public class AppodealRewardListener implements RewardedVideoCallbacks {

    /**
     * Target of startStream once the video finishes.
     */
    public final MovieNotificationLaunchActivity activity;
    public final Media media;

    public AppodealRewardListener(MovieNotificationLaunchActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onRewardedVideoLoaded(boolean isPrecache) {
    }

    /**
     * A failed load is not retried and no fallback starts the movie.
     */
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
        // The reward amount and name are ignored; finishing the video is what unlocks playback.
        activity.startStream(media);
    }

    /**
     * Closing does nothing more, so the movie starts only through onRewardedVideoFinished.
     */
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
