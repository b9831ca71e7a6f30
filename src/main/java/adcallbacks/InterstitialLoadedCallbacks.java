/*
 * A single shared no-op load handler; the private constructor keeps playerInstance the only
 * instance, and the placement id and creative type are ignored.
 */
package adcallbacks;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

/** The player's Appnext interstitial has loaded; nothing waits for it (ClosedAdAction continues). */
public final class InterstitialLoadedCallbacks implements OnAdLoaded {
    public static final InterstitialLoadedCallbacks playerInstance = new InterstitialLoadedCallbacks();

    private InterstitialLoadedCallbacks() {
    }

    @Override
    public void adLoaded(String placementId, AppnextAdCreativeType creativeType) {
    }
}
