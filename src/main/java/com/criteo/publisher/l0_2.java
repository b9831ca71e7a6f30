package com.criteo.publisher;

import com.appnext.core.callbacks.OnVideoEnded;

/**
 * An app lambda that R8 moved into this package: the end-of-video callback of the Appnext rewarded
 * video of ads.DialogClickListener kind 6 (episode details, unlock an episode). The reward comes
 * through the close callback, so the end of the video itself does nothing.
 */
public final class l0_2 implements OnVideoEnded {
    public static final l0_2 p = new l0_2();

    @Override
    public void videoEnded() {
    }
}
