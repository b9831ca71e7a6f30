/*
 * Provides three shared Appnext open listeners for series screens, numbered by kind from 0 to 2.
 * All of them ignore the event.
 */
package ads;

import com.appnext.core.callbacks.OnAdOpened;

public final class AppnextSerieAdOpenedHandler implements OnAdOpened {
    static final AppnextSerieAdOpenedHandler firstInstance = new AppnextSerieAdOpenedHandler(0);
    static final AppnextSerieAdOpenedHandler secondInstance = new AppnextSerieAdOpenedHandler(1);
    public static final AppnextSerieAdOpenedHandler movieInstance = new AppnextSerieAdOpenedHandler(2);
    /**
     * Kind 2 has no case of its own and reaches default.
     */
    private final int kind;

    /**
     * Private, so the three static instances are the only ones.
     */
    private AppnextSerieAdOpenedHandler(int kind) {
        this.kind = kind;
    }

    // None of the screens does anything when the ad opens.
    @Override
    public final void adOpened() {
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
