package com.criteo.publisher;

import com.appnext.core.callbacks.OnVideoEnded;

/**
 * An app lambda that R8 moved into this package: the end-of-video callback of the Appnext rewarded
 * video of ads.DialogClickListener kind 8 (series details, resume from history). The reward comes
 * through the close callback, so the end of the video itself does nothing.
 */
public final class m0_2 implements OnVideoEnded {
    public static final m0_2 t = new m0_2();

    @Override
    public void videoEnded() {
    }
}
