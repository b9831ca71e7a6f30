/*
 * A stateless no-op load callback; the placement id and creative type it receives are ignored. One
 * static instance is shared.
 */
package playeradapters;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

/** The Appnext interstitial before a serie picked in the player being loaded needs no answer. */
public final class HostAppnextLoadedCallback implements OnAdLoaded {
    public static final HostAppnextLoadedCallback instance = new HostAppnextLoadedCallback();

    @Override
    public void adLoaded(String placementId, AppnextAdCreativeType creativeType) {
    }
}
