/*
 * One shared, stateless click callback for the Appnext rewarded video; a single instance serves
 * every episode because it ignores clicks.
 */
package app.ui.listeners;

import com.appnext.core.callbacks.OnAdClicked;

/** The latest episode's Appnext rewarded video was clicked; nothing waits for it. */
public final class EpisodeAppnextClickedCallback implements OnAdClicked {
    public static final EpisodeAppnextClickedCallback INSTANCE = new EpisodeAppnextClickedCallback();

    private EpisodeAppnextClickedCallback() {
    }

    @Override
    public void adClicked() {
    }
}
