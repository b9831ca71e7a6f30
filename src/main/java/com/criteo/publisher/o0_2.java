package com.criteo.publisher;

import com.appnext.core.callbacks.OnVideoEnded;

/**
 * App lambdas that R8 moved into this package: the end-of-video callbacks of two Appnext rewarded
 * videos, o for ads.RewardAdClickListener kind 0 (anime episode row) and s for ClickDispatcher2 mode 6
 * (movie opened from a notification). The reward comes through the close callback, so the end of
 * the video itself does nothing.
 */
public final class o0_2 implements OnVideoEnded {
    public static final o0_2 o = new o0_2(0);
    public static final o0_2 s = new o0_2(1);

    public final int kind;

    public o0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void videoEnded() {
    }
}
