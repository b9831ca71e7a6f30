/*
 * Listens to StartApp display events for one media and starts that media through the owner's
 * playAfterAd when the ad is displayed. The hidden, clicked and not-displayed events do nothing,
 * so an ad that never displays never starts playback.
 */
package ads2;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.ixbemex.dutafilk21.data.local.entity.Media;

public class StartAppDisplayListener3 implements AdDisplayListener {
    public final SettingsAdapter.SettingsHolder owner;
    public final Media media;

    public StartAppDisplayListener3(SettingsAdapter.SettingsHolder owner, Media media) {
        this.owner = owner;
        this.media = media;
    }

    @Override
    public void adHidden(Ad ad) {
    }

    @Override
    public void adDisplayed(Ad ad) {

        // Playback starts while the ad is on screen, not after it closes.
        owner.playAfterAd(media);
    }

    @Override
    public void adClicked(Ad ad) {
    }

    @Override
    public void adNotDisplayed(Ad ad) {
    }
}
