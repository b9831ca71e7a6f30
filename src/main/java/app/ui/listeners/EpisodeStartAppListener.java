/*
 * Ad display callback that starts the episode as soon as the ad appears. Clicks, hiding and a
 * failure to display do nothing.
 */
package app.ui.listeners;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.ixbemex.dutafilk21.data.model.episode.LatestEpisodes;
import com.ixbemex.dutafilk21.ui.seriedetails.EpisodeDetailsActivity;

public class EpisodeStartAppListener implements AdDisplayListener {

    public final EpisodeDetailsActivity activity;
    public final LatestEpisodes episodes;

    public EpisodeStartAppListener(EpisodeDetailsActivity activity, LatestEpisodes episodes) {
        this.activity = activity;
        this.episodes = episodes;
    }

    @Override
    public void adClicked(Ad ad) {

    }

    /**
     * Playback begins when the ad is displayed, so it does not wait for the user to close the ad.
     */
    @Override
    public void adDisplayed(Ad ad) {
        activity.startEpisode(episodes);
    }

    @Override
    public void adHidden(Ad ad) {

    }

    @Override
    public void adNotDisplayed(Ad ad) {

    }
}
