/*
 * Listens to an ironSource rewarded video shown before a live stream. Only the reward event acts,
 * starting the stream for the given media in the activity. Opening, closing, availability and
 * failure events are ignored, so the stream plays only once the reward is granted.
 */
package streamingads;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.streaming.StreamingetailsActivity;

/** ironSource rewarded video of a live stream: the stream starts once the reward is given. */
public class IronSourceRewardListener2 implements RewardedVideoListener {

    public final StreamingetailsActivity activity;
    public final Media media;

    public IronSourceRewardListener2(StreamingetailsActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {
    }

    @Override
    public void onRewardedVideoAdStarted() {
    }

    @Override
    public void onRewardedVideoAdEnded() {
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        // The placement is not read, so any rewarded placement starts this media's stream.
        activity.startStream(media);
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError error) {
    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {
    }
}
