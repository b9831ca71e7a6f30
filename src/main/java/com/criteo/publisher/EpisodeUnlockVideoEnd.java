package com.criteo.publisher;

import com.appnext.core.callbacks.OnVideoEnded;

/**
 * The end-of-video callback of the Appnext rewarded video of ads.DialogClickListener kind 6
 * (episode details, unlock an episode). The reward comes through the close callback, so the end of
 * the video itself does nothing.
 */
public final class EpisodeUnlockVideoEnd implements OnVideoEnded {
    public static final EpisodeUnlockVideoEnd INSTANCE = new EpisodeUnlockVideoEnd();

    @Override
    public void videoEnded() {
    }
}
