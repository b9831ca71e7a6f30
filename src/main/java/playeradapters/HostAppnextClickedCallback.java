/*
 * A stateless no-op click callback, shared through one static instance.
 */
package playeradapters;

import com.appnext.core.callbacks.OnAdClicked;

/** The Appnext interstitial before a serie picked in the player being clicked needs no answer. */
public final class HostAppnextClickedCallback implements OnAdClicked {
    public static final HostAppnextClickedCallback instance = new HostAppnextClickedCallback();

    @Override
    public void adClicked() {
    }
}
