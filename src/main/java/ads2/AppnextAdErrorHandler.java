/*
 * A stateless, do-nothing Appnext error callback that every ad can share through INSTANCE, so none
 * allocates its own handler.
 */
package ads2;

import com.appnext.core.callbacks.OnAdError;

/** An Appnext video that fails shows nothing, so its error needs no answer. */
public final class AppnextAdErrorHandler implements OnAdError {
    public static final AppnextAdErrorHandler INSTANCE = new AppnextAdErrorHandler();

    @Override
    public void adError(String error) {
    }
}
