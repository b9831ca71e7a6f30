/*
 * A single ad-closed callback that serves two hosts, told apart by the constructor used. kind
 * records the choice, and onAdClosed casts target back to that host type before playing the media.
 * Closing the ad is the only trigger.
 */
package moviead;

import com.appnext.core.callbacks.OnAdClosed;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.moviedetails.MovieNotificationLaunchActivity;

import ads2.SettingsAdapter;

/**
 * Appnext ad closed: the notification movie (kind 0) or the player's settings row (kind 1) plays the media it
 * was shown for.
 */
public class RewardClosedListener implements OnAdClosed {

    /**
     * 0 when built with the notification activity and 1 when built with a settings row.
     */
    public final int kind;
    /**
     * Stored as Object, so only kind says which cast in onAdClosed is valid.
     */
    public final Object target;
    public final Media media;

    public RewardClosedListener(MovieNotificationLaunchActivity activity, Media media) {
        this.kind = 0;
        this.target = activity;
        this.media = media;
    }

    public RewardClosedListener(SettingsAdapter.SettingsHolder holder, Media media) {
        this.kind = 1;
        this.target = holder;
        this.media = media;
    }

    @Override
    public void onAdClosed() {
        // Any kind other than 0 is treated as a settings row, so each constructor must keep kind
        // and target paired or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                ((MovieNotificationLaunchActivity) target).startStream(media);
                break;
            default:
                ((SettingsAdapter.SettingsHolder) target).playMedia(media);
                break;
        }
    }
}
