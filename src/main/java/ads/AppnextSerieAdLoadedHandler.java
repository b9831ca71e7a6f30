/*
 * Provides three shared Appnext load listeners for series screens, numbered by kind from 0 to 2.
 * None of them acts on a loaded ad.
 */
package ads;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

public final class AppnextSerieAdLoadedHandler implements OnAdLoaded {
    static final AppnextSerieAdLoadedHandler firstInstance = new AppnextSerieAdLoadedHandler(0);
    static final AppnextSerieAdLoadedHandler secondInstance = new AppnextSerieAdLoadedHandler(1);
    public static final AppnextSerieAdLoadedHandler movieInstance = new AppnextSerieAdLoadedHandler(2);
    /**
     * Kinds 0 and 1 have their own cases, and kind 2 reaches default.
     */
    private final int kind;

    /**
     * Private, so the three static instances are the only ones.
     */
    private AppnextSerieAdLoadedHandler(int kind) {
        this.kind = kind;
    }

    // None of the screens does anything once the ad has loaded.
    @Override
    public final void adLoaded(String bannerId, AppnextAdCreativeType creativeType) {
        switch (kind) {
            case 0: {
                return;
            }
            case 1: {
                break;
            }
            default: {
            }
        }
    }
}
