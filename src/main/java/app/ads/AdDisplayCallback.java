/*
 * Starts a stored episode only once the StartApp ad reports it was displayed, passing the holder's
 * episode and list position unchanged to startEpisode.
 */
package app.ads;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.ixbemex.dutafilk21.data.model.episode.LatestEpisodes;

// Implements StartApp SDK's AdDisplayListener: once the ad is displayed, starts the episode.
public class AdDisplayCallback implements AdDisplayListener {
    public final DetailsNavigator.LatestEpisodesHolder2 owner;
    public final LatestEpisodes episode;
    public final int position;

    public AdDisplayCallback(DetailsNavigator.LatestEpisodesHolder2 owner, LatestEpisodes episode, int position) {
        this.owner    = owner;
        this.episode  = episode;
        this.position = position;
    }

    @Override
    public void adDisplayed(Ad ad) {
        owner.startEpisode(episode, position);
    }

    /**
     * Click, hide and not-displayed events are ignored, so if the ad is never displayed, this
     * listener never starts the episode.
     */
    @Override public void adClicked(Ad ad) {}
    @Override public void adHidden(Ad ad) {}
    @Override public void adNotDisplayed(Ad ad) {}
}
