/*
 * Continues the home flow when a Vungle ad ends. It first asks Vungle to load another ad for the
 * placement ID read from settings. Then it either calls the handler's own continuation or the
 * static resume helper, depending on the flag fixed at construction. A playback error is treated
 * as an ad end with no successful view and no click, so the flow is not left waiting.
 */
package ads;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;
import model.AdPlacement;

public class VungleAdEndListener implements PlayAdCallback {
    private final HomeAdController.AdResultHandler handler;
    private final boolean rewarded;
    private final AdPlacement source;
    private final int position;

    public VungleAdEndListener(HomeAdController.AdResultHandler handler, boolean rewarded, AdPlacement source, int position) {
        this.handler = handler;
        this.rewarded = rewarded;
        this.source = source;
        this.position = position;
    }

    @Override
    public void onAdEnd(String placementReferenceId, boolean wasSuccessfulView, boolean wasCallToActionClicked) {
        // Requests the next ad before continuing. Both load callbacks are empty, so this listener
        // ignores the outcome.
        Vungle.loadAd(handler.outer.settingsManager.getSettings().getVunglePlacementId(), new LoadAdCallback() {
            @Override
            public void onAdLoad(String s) {

            }

            @Override
            public void onError(String s, VungleException vungleException) {

            }


        });

        // The branch uses only the constructor flag. wasSuccessfulView and wasCallToActionClicked
        // do not change the path.
        if (rewarded){
            handler.continueAfterAd(source, position);
        }else {
            HomeAdController.resumeAfterAd(handler.outer, source, position);
        }
    }

    @Override
    public void onAdEnd(String id) {

    }

    @Override
    public void creativeId(String creativeQA) {

    }

    @Override
    public void onAdStart(String id) {

    }

    @Override
    public void onAdRewarded(String id) {

    }

    @Override
    public void onAdLeftApplication(String placementReferenceId) {

    }

    @Override
    public void onAdClick(String id) {

    }

    @Override
    public void onAdViewed(String placementReferenceId) {

    }

    @Override
    public void onError(String id, VungleException vungleException) {
        // An ad that fails to load or play ends as one not watched, so the app goes on.
        onAdEnd(id, false, false);
    }

}
