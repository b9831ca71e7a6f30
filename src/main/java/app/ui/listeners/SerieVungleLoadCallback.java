/*
 * Listens for the load result of a serie's Vungle rewarded ad and holds the details activity, but
 * ignores both a successful load and a load error, so nothing here starts or cancels playback.
 */
package app.ui.listeners;

import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

/** The load callback of the serie's Vungle rewarded ad; SerieVunglePlayCallback continues. */
public class SerieVungleLoadCallback implements LoadAdCallback {
    public final SerieDetailsActivity activity;

    public SerieVungleLoadCallback(SerieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoad(String id) {
    }

    @Override
    public void onError(String id, VungleException exception) {
    }
}
