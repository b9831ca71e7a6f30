/*
 * Listens to an Appodeal rewarded video shown before a live stream. Only onRewardedVideoFinished
 * acts, starting the stream for the given media in the activity. Load, show and close events are
 * ignored, so a video that fails to load or show starts nothing.
 */
package streamingads;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.streaming.StreamingetailsActivity;

/** Appodeal rewarded video of a live stream: the stream starts once the video finishes. */
public class AppodealRewardListener2 implements RewardedVideoCallbacks {

    public final StreamingetailsActivity activity;
    public final Media media;

    public AppodealRewardListener2(StreamingetailsActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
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
        // The reward amount and name are not read; finishing the video is enough.
        activity.startStream(media);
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
