/*
 * A single shared Appnext close callback that ignores the close event.
 */
package ads;

import com.appnext.core.callbacks.OnAdClosed;

public final class AdClosedNotifier implements OnAdClosed {

    public static final AdClosedNotifier INSTANCE = new AdClosedNotifier();

    @Override
    public void onAdClosed() {

    }
}
