/*
 * Plays one media item after an AppLovin MAX ad is hidden, and the constructor used decides where
 * it plays. Each constructor sets just one of owner and settingsOwner and leaves the other null.
 * onAdHidden prefers the settings row. Otherwise it calls the media adapter's static playMedia
 * with the owner's adapter.
 */
package ads2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.ixbemex.dutafilk21.data.local.entity.Media;

public class AppLovinMediaListener implements MaxAdListener {

    public final MediaAdsAdapter.MediaViewHolder owner;
    public final Media media;

    // the player's anime list passes its row too (ClickDispatcher2 mode 16); its media then plays there
    public final SettingsAdapter.SettingsHolder settingsOwner;

    public AppLovinMediaListener(MediaAdsAdapter.MediaViewHolder owner, Media media) {
        this.owner = owner;
        this.media = media;
        this.settingsOwner = null;
    }

    public AppLovinMediaListener(SettingsAdapter.SettingsHolder owner, Media media) {
        this.owner = null;
        this.media = media;
        this.settingsOwner = owner;
    }

    @Override public void onAdLoaded(MaxAd ad) {}
    @Override public void onAdLoadFailed(String adUnitId, MaxError error) {}
    @Override public void onAdDisplayed(MaxAd ad) {}
    @Override public void onAdDisplayFailed(MaxAd ad, MaxError error) {}
    @Override public void onAdClicked(MaxAd ad) {}

    @Override
    public void onAdHidden(MaxAd ad) {
        // This check must come first: the settings-row constructor leaves owner null, and the
        // return keeps control from reaching owner.getAdapter().
        if (settingsOwner != null) {
            settingsOwner.playAfterAd(media);
            return;
        }
        MediaAdsAdapter.playMedia(owner.getAdapter(), media);
    }
}
