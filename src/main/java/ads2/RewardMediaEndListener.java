package ads2;

import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

/**
 * Starts playback of the media when a reward ad ends.
 */
public class RewardMediaEndListener implements PlayAdCallback {

    public final MediaAdsAdapter.MediaViewHolder owner;
    public final Media media;

    public RewardMediaEndListener(MediaAdsAdapter.MediaViewHolder owner, Media media) {
        this.owner = owner;
        this.media = media;
    }

    @Override public void creativeId(String creative) {}
    @Override public void onAdStart(String placementId) {}

    /**
     * Plays the media whatever the completed and skipped flags say; the one-argument end never
     * starts playback, and an ad that fails to play (onError) does not end, so that plays too.
     */
    @Override
    public void onAdEnd(String placementId, boolean completed, boolean skipped) {
        MediaAdsAdapter.playMedia(owner.getAdapter(), media);
    }

    @Override public void onAdEnd(String placementId) {}
    @Override public void onAdLeftApplication(String placementId) {}
    @Override public void onAdRewarded(String placementId) {}
    @Override public void onAdViewed(String placementId) {}
    @Override public void onAdClick(String placementId) {}
    @Override public void onError(String placementId, VungleException error) {
        MediaAdsAdapter.playMedia(owner.getAdapter(), media);
    }
}
