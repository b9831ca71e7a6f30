/*
 * Starts the chosen episode through its row holder as soon as the StartApp ad is displayed, not
 * when the ad closes.
 */
package adcallbacks;

import com.ixbemex.dutafilk21.data.model.episode.LatestEpisodes;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import app.ads.LatestEpisodesAdapter;

/** The StartApp ad before a latest episode of the home row: once displayed, the episode starts. */
public class LatestEpisodesStartAppListener implements AdDisplayListener {
    public final LatestEpisodesAdapter.LatestEpisodesHolder holder;
    public final LatestEpisodes episode;

    public LatestEpisodesStartAppListener(LatestEpisodesAdapter.LatestEpisodesHolder holder, LatestEpisodes episode) {
        this.holder = holder;
        this.episode = episode;
    }

    @Override
    public void adDisplayed(Ad ad) {
        holder.startEpisode(episode);
    }

    @Override
    public void adHidden(Ad ad) {
    }

    @Override
    public void adClicked(Ad ad) {
    }

    /**
     * If the ad is never displayed, the episode does not start, because only adDisplayed calls
     * startEpisode; hidden and clicked events are ignored as well.
     */
    @Override
    public void adNotDisplayed(Ad ad) {
    }
}
