/*
 * Starts playback once a StartApp ad has actually been shown. When the ad reports it is displayed,
 * the stored action decides whether the held PromptHolder plays a series episode with its index or
 * a plain episode. The hidden, clicked and not-displayed events do nothing.
 */
package app.ads;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.ixbemex.dutafilk21.data.model.episode.LatestEpisodes;

public class AdDisplayCallback2 implements AdDisplayListener {
    public final PromptAdapter.PromptHolder listener;
    public final String action;
    public final LatestEpisodes episodes;
    public final int index;

    public AdDisplayCallback2(PromptAdapter.PromptHolder listener, String action, LatestEpisodes episodes, int index) {
        this.listener = listener;
        this.action = action;
        this.episodes = episodes;
        this.index = index;
    }

    @Override
    public void adHidden(Ad ad) {

    }

    @Override
    public void adDisplayed(Ad ad) {
        // Only the exact string "serie" takes the series path, and any other action plays the
        // episode without an index. action must be non-null, or equals throws.
        if (action.equals("serie")) {
            listener.playSerieEpisode(episodes, index);
        } else {
            listener.playEpisode(episodes);
        }
    }

    @Override
    public void adClicked(Ad ad) {

    }

    @Override
    public void adNotDisplayed(Ad ad) {

    }
}
