/*
 * Starts the movie of a notification after a Vungle ad. The ad SDK calls these methods as the ad
 * runs, but only the three-argument onAdEnd acts: it hands the held Media to the launch activity's
 * startStream. Every other callback, errors included, is left empty.
 */
package com.ixbemex.dutafilk21.ui.moviedetails;

import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

/** Vungle rewarded ad of the notification movie: the movie starts when the ad ends. */
public class MovieVunglePlayListener implements PlayAdCallback {

    public final MovieNotificationLaunchActivity activity;
    public final Media media;

    public MovieVunglePlayListener(MovieNotificationLaunchActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void creativeId(String creativeId) {
    }

    @Override
    public void onAdStart(String id) {
    }

    @Override
    public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
        // completed and isCTAClicked are not checked, so a skipped or partly watched ad still
        // starts the stream.
        activity.startStream(media);
    }

    @Override
    public void onAdEnd(String id) {
    }

    @Override
    public void onAdClick(String id) {
    }

    @Override
    public void onAdRewarded(String id) {
    }

    @Override
    public void onAdLeftApplication(String id) {
    }

    @Override
    public void onAdViewed(String id) {
    }

    @Override
    public void onError(String id, VungleException exception) {
    }
}
