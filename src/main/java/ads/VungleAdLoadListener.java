package ads;

import com.vungle.warren.AdConfig;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

/**
 * Load callback of an episode row's rewarded ad: the ad plays only once loaded, to the end listener
 * it was given, which also hears of a failed load.
 */
public class VungleAdLoadListener implements LoadAdCallback {
    public final PlayAdCallback then;

    public VungleAdLoadListener(HomeAdController.AdResultHandler handler, PlayAdCallback then) {
        this.then = then;
    }

    @Override
    public void onAdLoad(String placementReferenceId) {
        Vungle.playAd(placementReferenceId, new AdConfig(), then);
    }

    @Override
    public void onError(String placementReferenceId, VungleException exception) {
        then.onError(placementReferenceId, exception);
    }
}
