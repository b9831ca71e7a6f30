/*
 * A single shared no-op click handler; the private constructor keeps playerInstance the only
 * instance.
 */
package adcallbacks;

import com.appnext.core.callbacks.OnAdClicked;

/** The player's Appnext interstitial was clicked; nothing waits for it. */
public final class InterstitialClickedCallbacks implements OnAdClicked {
    public static final InterstitialClickedCallbacks playerInstance = new InterstitialClickedCallbacks();

    private InterstitialClickedCallbacks() {
    }

    @Override
    public void adClicked() {
    }
}
