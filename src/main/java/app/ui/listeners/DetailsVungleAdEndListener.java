/*
 * Plays a serie episode when a Vungle rewarded ad ends, through the row's onAdCompleted when
 * direct is set or the adapter's handleAdCompleted otherwise. Errors are turned into an end, so
 * they unlock the episode too.
 */
package app.ui.listeners;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

import model.AdPlacement;

/** A serie episode's Vungle rewarded ad: when it ends, the episode plays (from its row when direct). */
public class DetailsVungleAdEndListener implements PlayAdCallback {
    public final EpisodeStreamsAdapter.DetailsAdHost host;
    public final boolean direct;
    public final AdPlacement episode;
    public final int position;

    public DetailsVungleAdEndListener(EpisodeStreamsAdapter.DetailsAdHost host, boolean direct, AdPlacement episode, int position) {
        this.host = host;
        this.direct = direct;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
        if (direct) {
            host.onAdCompleted(episode, position);
        } else {
            EpisodeStreamsAdapter.handleAdCompleted(host.outer, episode, position);
        }
    }

    @Override
    public void onAdEnd(String id) {
    }

    @Override
    public void creativeId(String creativeId) {
    }

    @Override
    public void onAdStart(String id) {
    }

    @Override
    public void onAdClick(String id) {
    }

    @Override
    public void onAdRewarded(String id) {
    }

    @Override
    public void onAdLeftApplication(String id) {
    }

    @Override
    public void onAdViewed(String id) {
    }

    @Override
    public void onError(String id, VungleException exception) {
        // An ad that fails to load or play ends as one not watched, so the episode still comes.
        onAdEnd(id, false, false);
    }
}
