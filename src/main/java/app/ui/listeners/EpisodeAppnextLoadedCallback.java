/*
 * One shared, stateless load callback for the Appnext rewarded video. A load needs no reaction
 * here, so a single instance serves every episode.
 */
package app.ui.listeners;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

/** The latest episode's Appnext rewarded video has loaded; nothing waits for it (ClosedAdAction continues). */
public final class EpisodeAppnextLoadedCallback implements OnAdLoaded {
    public static final EpisodeAppnextLoadedCallback INSTANCE = new EpisodeAppnextLoadedCallback();

    private EpisodeAppnextLoadedCallback() {
    }

    @Override
    public void adLoaded(String placementId, AppnextAdCreativeType creativeType) {
    }
}
