package ads;

/**
 * Load callback whose success and error paths change no state.
 */
public class VungleAdLoadListener implements fg.l_2 {
    public VungleAdLoadListener(HomeAdController.AdResultHandler handler) {
    }

    @Override
    public void onAdLoad(String placementReferenceId) {

    }

    @Override
    public void onError(String placementReferenceId, hg.a_2 exception) {

    }
}
