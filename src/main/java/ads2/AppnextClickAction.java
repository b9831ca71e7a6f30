/*
 * Supplies shared OnAdClicked callbacks that do nothing. Five instances differ only in their type
 * number, and four of them are also reachable under the alias fields. Because adClicked ignores
 * the type, all of them behave the same.
 */
package ads2;

import com.appnext.core.callbacks.OnAdClicked;

public final class AppnextClickAction implements OnAdClicked {

    public static final AppnextClickAction first = new AppnextClickAction(0);
    public static final AppnextClickAction second = new AppnextClickAction(1);
    public static final AppnextClickAction third = new AppnextClickAction(2);
    public static final AppnextClickAction fourth = new AppnextClickAction(3);
    public static final AppnextClickAction fifth = new AppnextClickAction(4);
    // the names its callers use (pyplcheckout ActionClickListener 6 and 7, ClickDispatcher2 16 and 17)
    public static final AppnextClickAction SEASON_STREAMS = first;
    public static final AppnextClickAction MOVIE_STREAMS = second;
    public static final AppnextClickAction settingsInstance = third;
    public static final AppnextClickAction mediaInstance = fourth;

    /**
     * Nothing in this class reads it. It only tells the shared instances apart.
     */
    public final int type;

    public AppnextClickAction(int i) {
        this.type = i;
    }

    @Override
    public final void adClicked() {
        // Ad clicks need no handling, whatever the type.
    }
}
