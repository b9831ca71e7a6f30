/*
 * A shared, stateless Appnext close callback; its single instance ignores every close event.
 */
package app.ui.listeners;

import com.appnext.core.callbacks.OnAdClosed;

public final class InterstitialClosedListener implements OnAdClosed {
    public static final InterstitialClosedListener instance = new InterstitialClosedListener();

    @Override
    public final void onAdClosed() {
    }
}
