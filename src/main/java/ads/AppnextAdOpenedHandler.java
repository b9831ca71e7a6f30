/*
 * Provides four shared Appnext open listeners, one for each type value from 0 to 3. All of them
 * return as soon as they are called.
 */
package ads;

import com.appnext.core.callbacks.OnAdOpened;

public final class AppnextAdOpenedHandler implements OnAdOpened {
    static final AppnextAdOpenedHandler animeDetailsInstance = new AppnextAdOpenedHandler(0);
    static final AppnextAdOpenedHandler secondInstance = new AppnextAdOpenedHandler(1);
    public static final AppnextAdOpenedHandler movieInstance = new AppnextAdOpenedHandler(2);
    static final AppnextAdOpenedHandler playerInstance = new AppnextAdOpenedHandler(3);
    /**
     * Selects the switch case. Type 3 has no case of its own and reaches default.
     */
    private final int type;

    /**
     * Private, so only the four static instances exist.
     */
    private AppnextAdOpenedHandler(int type) {
        this.type = type;
    }

    // None of the screens does anything when the ad opens.
    @Override
    public final void adOpened() {
        switch (type) {
            case 0: {
                return;
            }
            case 1: {
                break;
            }
            case 2: {
                break;
            }
            default: {
            }
        }
    }
}
