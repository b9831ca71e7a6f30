/*
 * Holds shared load callbacks for the Appnext SDK: four ready-made instances carry the index 0 to
 * 3, and two more names point at the first two. adLoaded ignores its arguments and the index, so
 * every instance behaves alike.
 */
package ads2;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

public final class AppnextAdLoadedListener implements OnAdLoaded {
    public static final AppnextAdLoadedListener homeAdLoaded = new AppnextAdLoadedListener(0);
    public static final AppnextAdLoadedListener playerAdLoaded = new AppnextAdLoadedListener( 1);
    public static final AppnextAdLoadedListener detailsAdLoaded = new AppnextAdLoadedListener( 2);
    public static final AppnextAdLoadedListener seriesAdLoaded = new AppnextAdLoadedListener(3);
    // the names the player's anime and media lists use (ClickDispatcher2 16 and 17)
    public static final AppnextAdLoadedListener settingsInstance = homeAdLoaded;
    /**
     * This is an alias of the same object, not a copy, so mediaInstance == playerAdLoaded.
     */
    public static final AppnextAdLoadedListener mediaInstance = playerAdLoaded;
    public final  int index;

    public AppnextAdLoadedListener(int n) {
        this.index = n;
    }

    // The callback needs no answer, whatever the index.
    @Override
    public final void adLoaded(String adId, AppnextAdCreativeType appnextAdCreativeType) {
    }
}
