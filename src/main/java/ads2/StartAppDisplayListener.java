/*
 * StartApp display listener that plays the media through MediaAdsAdapter as soon as the ad is
 * displayed, not when it is hidden. The hidden, clicked and not-displayed callbacks do nothing.
 */
package ads2;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.ixbemex.dutafilk21.data.local.entity.Media;

public class StartAppDisplayListener implements AdDisplayListener {

    public final MediaAdsAdapter owner;
    public final Media media;

    public StartAppDisplayListener(MediaAdsAdapter owner, Media media) {
        this.owner = owner;
        this.media = media;
    }

    @Override
    public void adHidden(final Ad ad) { }

    @Override
    public void adDisplayed(Ad ad) {
        MediaAdsAdapter.playMedia(owner, media);
    }

    @Override
    public void adClicked(Ad ad) {

    }

    @Override
    public void adNotDisplayed(Ad ad) {

    }
}
