/*
 * A stateless, do-nothing Appnext click callback that every ad can share through INSTANCE instead
 * of allocating its own.
 */
package ads2;

import com.appnext.core.callbacks.OnAdClicked;

/** A click on an Appnext video needs no answer. */
public final class AppnextAdClickedListener implements OnAdClicked {
    public static final AppnextAdClickedListener INSTANCE = new AppnextAdClickedListener();

    @Override
    public void adClicked() {
    }
}
