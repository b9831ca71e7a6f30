/*
 * StartApp display listener that passes one media item to the static AdsManager.onAdFinished with
 * its owning manager.
 */
package ads2;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.ixbemex.dutafilk21.data.local.entity.Media;

public class StartAppMediaListener implements AdDisplayListener {

    public final AdsManager owner;
    public final Media media;

    public StartAppMediaListener(AdsManager owner, Media media) {
        this.owner = owner;
        this.media = media;
    }

    @Override public void adDisplayed(Ad ad) {
        // This runs when the ad appears, not when it is hidden, so the manager is told before the
        // user closes it.
        AdsManager.onAdFinished(owner, media);
    }

    @Override public void adHidden(Ad ad) {}
    @Override public void adNotDisplayed(Ad ad) {}
    @Override public void adClicked(Ad ad) {}
}
