/*
 * Provides four shared Appnext load listeners, one for each type value from 0 to 3. Every one of
 * them returns without doing anything.
 */
package ads;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

public final class AppnextAdLoadedHandler implements OnAdLoaded {
    static final AppnextAdLoadedHandler animeDetailsInstance = new AppnextAdLoadedHandler(0);
    static final AppnextAdLoadedHandler secondInstance = new AppnextAdLoadedHandler(1);
    public static final AppnextAdLoadedHandler movieInstance = new AppnextAdLoadedHandler(2);
    static final AppnextAdLoadedHandler playerInstance = new AppnextAdLoadedHandler(3);
    /**
     * Selects the switch case. 0, 1 and 2 have their own cases, and 3 falls to default.
     */
    private final int type;

    /**
     * Private, so the four static instances are the only ones.
     */
    private AppnextAdLoadedHandler(int type) {
        this.type = type;
    }

    // None of the screens does anything once the ad has loaded.
    @Override
    public final void adLoaded(String bannerId, AppnextAdCreativeType creativeType) {
        // Type 0 returns and types 1 and 2 break, but every path ends the method the same way.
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
