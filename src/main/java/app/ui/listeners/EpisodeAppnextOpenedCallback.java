/*
 * One shared, stateless open callback for the Appnext rewarded video; a single instance serves
 * every episode because opening needs no action.
 */
package app.ui.listeners;

import com.appnext.core.callbacks.OnAdOpened;

/** The latest episode's Appnext rewarded video has opened; nothing waits for it. */
public final class EpisodeAppnextOpenedCallback implements OnAdOpened {
    public static final EpisodeAppnextOpenedCallback INSTANCE = new EpisodeAppnextOpenedCallback();

    private EpisodeAppnextOpenedCallback() {
    }

    @Override
    public void adOpened() {
    }
}
