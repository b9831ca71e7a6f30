/*
 * Receives the Vungle load result for the serie details screen. Neither a successful load nor an
 * error does anything here, so this callback starts no playback on its own.
 */
package app.ui.listeners;

import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

/** The load callback of the serie details screen's Vungle interstitial; SilentAdListener plays it. */
public class OnPlayAdCallback implements LoadAdCallback {
    public final SerieDetailsActivity activity;

    public OnPlayAdCallback(SerieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoad(String id) {
    }

    @Override
    public void onError(String id, VungleException exception) {
    }
}
