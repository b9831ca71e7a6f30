/*
 * Vungle play callback in which every method has an empty body. Playing an ad with it still shows
 * the ad but produces no reaction at all.
 */
package ads;

import com.ixbemex.dutafilk21.ui.animes.AnimeDetailsActivity;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

public class NoOpVideoListener implements PlayAdCallback {
    public NoOpVideoListener(AnimeDetailsActivity activity) {
    }
    @Override
    public void onAdEnd(String s, boolean b, boolean b1) {

    }

    @Override
    public void onAdEnd(String s) {

    }

    @Override
    public void onAdStart(String s) {

    }

    @Override
    public void onAdViewed(String s) {

    }

    @Override
    public void onAdLeftApplication(String s) {

    }

    @Override
    public void onError(String s, VungleException adError) {

    }

    /**
     * Even onAdRewarded is empty, so a reward reported by the ad network is simply dropped here.
     */
    @Override
    public void onAdRewarded(String s) {

    }

    @Override
    public void onAdClick(String s) {

    }

    @Override
    public void creativeId(String s) {

    }
}
