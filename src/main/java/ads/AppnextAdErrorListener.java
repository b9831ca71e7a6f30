/*
 * Single shared listener for Appnext ad errors. The error message is ignored.
 */
package ads;

import com.appnext.core.callbacks.OnAdError;

public final class AppnextAdErrorListener implements OnAdError {
    static final AppnextAdErrorListener INSTANCE = new AppnextAdErrorListener();

    /**
     * Private, so INSTANCE is the only instance.
     */
    private AppnextAdErrorListener() {
    }

    @Override
    public final void adError(String error) {
    }
}
