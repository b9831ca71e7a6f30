package com.criteo.publisher;

import com.appnext.core.callbacks.OnVideoEnded;

/**
 * The end-of-video callbacks of two Appnext rewarded videos: ANIME_EPISODE for
 * ads.RewardAdClickListener kind 0 (anime episode row) and NOTIFICATION_MOVIE for ClickDispatcher2
 * mode 6 (movie opened from a notification). The reward comes through the close callback, so the
 * end of the video itself does nothing.
 */
public final class RewardedVideoEnd implements OnVideoEnded {
    public static final RewardedVideoEnd ANIME_EPISODE = new RewardedVideoEnd(0);
    public static final RewardedVideoEnd NOTIFICATION_MOVIE = new RewardedVideoEnd(1);

    public final int kind;

    public RewardedVideoEnd(int kind) {
        this.kind = kind;
    }

    @Override
    public void videoEnded() {
    }
}
