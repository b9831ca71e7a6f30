/*
 * Waits for an AppLovin MAX interstitial to close, then passes the stored row owner's outer object
 * and media item to AdsManager.openMedia; all other ad events are ignored.
 */
package ads2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.ixbemex.dutafilk21.data.local.entity.Media;

public class InterstitialAdListener2 implements MaxAdListener {
    public final AdsManager.AdsViewHolder owner;
    public final Media media;

    public InterstitialAdListener2(AdsManager.AdsViewHolder owner, Media media) {
        this.owner = owner;
        this.media = media;
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Runs only once the ad is hidden, so the media step follows the dismissed ad; in this
        // listener a failed load or display never reaches it.
        AdsManager.openMedia(owner.outer, media);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
