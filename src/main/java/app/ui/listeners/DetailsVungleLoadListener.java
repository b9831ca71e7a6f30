package app.ui.listeners;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

/** The load callback of a serie episode's Vungle rewarded ad; DetailsVungleAdEndListener continues. */
public class DetailsVungleLoadListener implements LoadAdCallback {
    public final EpisodeStreamsAdapter.DetailsAdHost host;

    public DetailsVungleLoadListener(EpisodeStreamsAdapter.DetailsAdHost host) {
        this.host = host;
    }

    @Override
    public void onAdLoad(String id) {
    }

    @Override
    public void onError(String id, VungleException exception) {
    }
}
