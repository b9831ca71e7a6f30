package com.ixbemex.dutafilk21.ui.seriedetails;

/**
 * Told, as playbackTracker.track() or playbackHelper.prepare(), that a premium title starts for a
 * premium user, which shows no ad before it. Nothing else of the details screens depends on it.
 */
public class PlaybackTracker {

    public void track() {
    }

    public void prepare() {
    }
}
