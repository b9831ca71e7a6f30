/*
 * A no-op load callback. The constructor keeps nothing from the holder it receives, and both the
 * load and error results are ignored.
 */
package playeradapters;

import ads2.AdsManager;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

/** The Vungle load before a live stream picked in the player; the play callback goes on, so the load result is not needed. */
public class VungleLoadListener implements LoadAdCallback {
    public VungleLoadListener(AdsManager.AdsViewHolder owner) {
    }

    @Override
    public void onAdLoad(String id) {
    }

    @Override
    public void onError(String id, VungleException exception) {
    }
}
