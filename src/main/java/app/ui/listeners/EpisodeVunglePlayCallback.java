/*
 * Starts the given episode on the episode details screen once a Vungle ad ends. Only the
 * three-argument end callback acts. Every other ad event, including errors and the one-argument
 * end, returns without doing anything.
 */
package app.ui.listeners;

import com.ixbemex.dutafilk21.data.model.episode.LatestEpisodes;
import com.ixbemex.dutafilk21.ui.seriedetails.EpisodeDetailsActivity;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

/** The latest episode's Vungle rewarded ad: when it ends, the episode starts. */
public class EpisodeVunglePlayCallback implements PlayAdCallback {
    public final EpisodeDetailsActivity activity;
    public final LatestEpisodes episode;

    public EpisodeVunglePlayCallback(EpisodeDetailsActivity activity, LatestEpisodes episode) {
        this.activity = activity;
        this.episode = episode;
    }

    @Override
    public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
        // This runs even when completed is false or the call to action was clicked, so a skipped
        // or abandoned ad still leads to playback.
        activity.startEpisode(episode);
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
    }
}
