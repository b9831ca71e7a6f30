package ads2;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

import com.ixbemex.dutafilk21.data.local.entity.Media;

/**
 * Playback starts from the three-argument onAdEnd whatever completed says, so an unfinished ad
 * still plays, and from onError. The one-argument onAdEnd and onAdRewarded do nothing.
 */
public class MediaRewardAdListener implements PlayAdCallback {
    public final SettingsAdapter.SettingsHolder listener;
    public final Media media;

    public MediaRewardAdListener(SettingsAdapter.SettingsHolder listener, Media media) {
        this.listener = listener;
        this.media = media;
    }

    @Override
    public void onAdStart(String placementId) {

    }

    @Override
    public void onAdEnd(String placementId, boolean completed, boolean state) {
        listener.playMedia(this.media);
    }

    @Override
    public void onAdClick(String s) {

    }

    @Override
    public void creativeId(String s) {

    }

    @Override
    public void onAdViewed(String s) {

    }

    @Override
    public void onAdLeftApplication(String s) {

    }


    @Override
    public void onAdEnd(String s) {

    }

    @Override
    public void onAdRewarded(String s) {

    }

    @Override
    public void onError(String s, VungleException error) {
        // An ad that fails to play does not end, so the media plays from here.
        listener.playMedia(this.media);
    }
}
