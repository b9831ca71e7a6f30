package ads2;

import com.ixbemex.dutafilk21.data.local.entity.Media;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

/**
 * Video ad listener that plays the media when the three-argument onAdEnd or onError fires.
 */
public class AdEndListener implements PlayAdCallback {

    public final AdHost.ViewHolder owner;
    public final Media media;

    public AdEndListener(AdHost.ViewHolder owner, Media media) {
        this.owner = owner;
        this.media = media;
    }

    @Override
    public void onAdEnd(String str, boolean completed, boolean clicked) {
        // This runs whether or not the ad was completed or clicked. The one-argument onAdEnd does
        // nothing; onError plays as well.
        owner.adHost.playMedia(media);
    }

    @Override
    public void creativeId(String str) {}

    @Override
    public void onAdClick(String str) {}

    @Override
    public void onAdEnd(String str) {}

    @Override
    public void onAdLeftApplication(String str) {

    }

    @Override
    public void onAdRewarded(String str) {}

    @Override
    public void onAdStart(String str) {}

    @Override
    public void onAdViewed(String str) {}

    @Override
    public void onError(String str, VungleException error) {
        // An ad that fails to play does not end, so the media plays from here.
        owner.adHost.playMedia(media);
    }
}
