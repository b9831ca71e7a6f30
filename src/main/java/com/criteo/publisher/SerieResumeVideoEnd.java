package com.criteo.publisher;

import com.appnext.core.callbacks.OnVideoEnded;

/**
 * The end-of-video callback of the Appnext rewarded video of ads.DialogClickListener kind 8
 * (series details, resume from history). The reward comes through the close callback, so the end
 * of the video itself does nothing.
 */
public final class SerieResumeVideoEnd implements OnVideoEnded {
    public static final SerieResumeVideoEnd INSTANCE = new SerieResumeVideoEnd();

    @Override
    public void videoEnded() {
    }
}
