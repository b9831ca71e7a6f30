package ads2;

import com.appnext.core.callbacks.OnAdClicked;

public final class AppnextClickAction implements OnAdClicked {

    /**
     * Five shared instances with types 0 to 4. The type does not change adClicked, so all five act
     * alike.
     */
    public static final AppnextClickAction SEASON_STREAMS = new AppnextClickAction(0);
    public static final AppnextClickAction MOVIE_STREAMS = new AppnextClickAction(1);
    public static final AppnextClickAction settingsInstance = new AppnextClickAction(2);
    public static final AppnextClickAction mediaInstance = new AppnextClickAction(3);
    public static final AppnextClickAction fifth = new AppnextClickAction(4);

    public final int type;

    public AppnextClickAction(int i) {
        this.type = i;
    }

    @Override
    public final void adClicked() {
        // Ad clicks need no handling, whatever the type.
    }
}
