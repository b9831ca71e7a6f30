/*
 * A single shared no-op click handler, kept the only instance by its private constructor and
 * reached through movieInstance.
 */
package ads;

import com.appnext.core.callbacks.OnAdClicked;

/** A click on the serie details screen's Appnext interstitial; nothing waits for it. */
public final class AppnextSerieAdClickedHandler implements OnAdClicked {
    public static final AppnextSerieAdClickedHandler movieInstance = new AppnextSerieAdClickedHandler();

    private AppnextSerieAdClickedHandler() {
    }

    @Override
    public void adClicked() {
    }
}
