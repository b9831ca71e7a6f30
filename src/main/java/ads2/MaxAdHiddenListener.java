/*
 * Plays a media item once an AppLovin MAX ad is hidden, by calling playMedia on the holder's outer
 * adapter. Every other callback, including load and display failures, does nothing, so only
 * onAdHidden starts playback.
 */
package ads2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.ixbemex.dutafilk21.data.local.entity.Media;

public class MaxAdHiddenListener implements MaxAdListener {
    public final AdHost.ViewHolder owner;
    public final Media media;
    public MaxAdHiddenListener(AdHost.ViewHolder holder, Media media) {
        this.owner = holder;
        this.media = media;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {
        owner.outer.playMedia(media);
    }
 
}
