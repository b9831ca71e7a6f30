package ads2;

import com.appnext.core.callbacks.OnAdOpened;

/**
 * One shared instance per screen. The index matches the static instance names: 0 home, 1 player, 2
 * details, anything else series.
 */
public final class AppnextAdOpenedListener implements OnAdOpened {
    public static final AppnextAdOpenedListener homeAdOpened = new AppnextAdOpenedListener(0);
    public static final AppnextAdOpenedListener playerAdOpened = new AppnextAdOpenedListener( 1);
    public static final AppnextAdOpenedListener detailsAdOpened = new AppnextAdOpenedListener( 2);
    public static final AppnextAdOpenedListener seriesAdOpened = new AppnextAdOpenedListener(3);
    // the names the player's anime and media lists use (ClickDispatcher2 16 and 17)
    public static final AppnextAdOpenedListener settingsInstance = homeAdOpened;
    public static final AppnextAdOpenedListener mediaInstance = playerAdOpened;
    public final  int index;

    public AppnextAdOpenedListener(int n) {
        this.index = n;
    }

    // The callback needs no answer, whatever the index.
    @Override
    public final void adOpened() {
    }
}
