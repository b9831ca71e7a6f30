package com.criteo.publisher;

import com.appnext.core.callbacks.OnVideoEnded;

/**
 * The end-of-video callback of the Appnext rewarded video of ads.RewardAdClickListener kind 1
 * (series episode row). The reward comes through the close callback, so the end of the video
 * itself does nothing.
 */
public final class SerieEpisodeVideoEnd implements OnVideoEnded {
    public static final SerieEpisodeVideoEnd INSTANCE = new SerieEpisodeVideoEnd();

    @Override
    public void videoEnded() {
    }
}
