package ads;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

/**
 * Load callback whose success and error paths change no state.
 */
public class VungleAdLoadListener implements LoadAdCallback {
    public VungleAdLoadListener(HomeAdController.AdResultHandler handler) {
    }

    @Override
    public void onAdLoad(String placementReferenceId) {

    }

    @Override
    public void onError(String placementReferenceId, VungleException exception) {

    }
}
