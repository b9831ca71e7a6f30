/*
 * Provides a Vungle play callback that ignores every event, including start, end, reward, click
 * and error, so playing an ad with it has no effect in the app. The series screen passes it when
 * it plays the Vungle interstitial.
 */
package app.ui.listeners;

import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

public class SilentAdListener implements PlayAdCallback {
    public SilentAdListener(SerieDetailsActivity activity) {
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

    /**
     * Play errors are dropped as well, whereas ToastAdErrorListener shows them.
     */
    @Override
    public void onError(String placementId, VungleException throwable) {

    }

    @Override
    public void creativeId(String s) {

    }

    @Override
    public void onAdRewarded(String s) {

    }

    @Override
    public void onAdClick(String s) {

    }
}
