/*
 * Shows a Start.io rewarded video as soon as its load succeeds, by calling showAd on the ad object
 * the activity holds.
 */
package streamingads;

import com.ixbemex.dutafilk21.ui.streaming.StreamingetailsActivity;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

/**
 * Load listener of a live stream's Start.io rewarded video: the loaded video is shown at once; the video
 * listener set beside it starts the stream when the video completes.
 */
public class StartAppRewardListener implements AdEventListener {

    public final StreamingetailsActivity activity;

    public StartAppRewardListener(StreamingetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        // Shows through the activity's startAppAd field rather than the received ad, so that field
        // must hold the ad whose load ended here.
        activity.startAppAd.showAd();
    }
}
