/*
 * A single shared no-op open handler; the private constructor keeps playerInstance the only
 * instance.
 */
package adcallbacks;

import com.appnext.core.callbacks.OnAdOpened;

/** The player's Appnext interstitial has opened; nothing waits for it. */
public final class InterstitialOpenedCallbacks implements OnAdOpened {
    public static final InterstitialOpenedCallbacks playerInstance = new InterstitialOpenedCallbacks();

    private InterstitialOpenedCallbacks() {
    }

    @Override
    public void adOpened() {
    }
}
