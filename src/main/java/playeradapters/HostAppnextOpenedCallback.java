/*
 * A stateless no-op open callback, shared through one static instance.
 */
package playeradapters;

import com.appnext.core.callbacks.OnAdOpened;

/** The Appnext interstitial before a serie picked in the player being opened needs no answer. */
public final class HostAppnextOpenedCallback implements OnAdOpened {
    public static final HostAppnextOpenedCallback instance = new HostAppnextOpenedCallback();

    @Override
    public void adOpened() {
    }
}
