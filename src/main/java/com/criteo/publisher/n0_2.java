package com.criteo.publisher;

import com.appnext.core.callbacks.OnVideoEnded;

/**
 * An app lambda that R8 moved into this package: the end-of-video callback of the Appnext rewarded
 * video of ads.RewardAdClickListener kind 1 (series episode row). The reward comes through the
 * close callback, so the end of the video itself does nothing.
 */
public final class n0_2 implements OnVideoEnded {
    public static final n0_2 r = new n0_2();

    @Override
    public void videoEnded() {
    }
}
