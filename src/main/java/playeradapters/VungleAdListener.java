/*
 * Plays the stream through the static AdsManager.playMedia when the Vungle ad ends, reaching the
 * manager through the view holder. Every other callback is empty, including errors, so a failing
 * ad never plays the stream.
 */
package playeradapters;

import ads2.AdsManager;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

/** The Vungle ad before a live stream picked in the player; once it ends the stream plays. */
public class VungleAdListener implements PlayAdCallback {
    public final AdsManager.AdsViewHolder holder;
    public final Media media;

    public VungleAdListener(AdsManager.AdsViewHolder holder, Media media) {
        this.holder = holder;
        this.media = media;
    }

    @Override
    public void creativeId(String creativeId) {
    }

    @Override
    public void onAdStart(String id) {
    }

    @Override
    public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
        // Plays whether or not the ad was completed or its call to action was clicked; both flags
        // are ignored.
        AdsManager.playMedia(holder.manager, media);
    }

    @Override
    public void onAdEnd(String id) {
    }

    @Override
    public void onAdClick(String id) {
    }

    @Override
    public void onAdRewarded(String id) {
    }

    @Override
    public void onAdLeftApplication(String id) {
    }

    @Override
    public void onAdViewed(String id) {
    }

    @Override
    public void onError(String id, VungleException exception) {
    }
}
