/*
 * Supplies shared Appnext click callbacks, one per fixed type code, whose adClicked handler does
 * nothing. Callers reuse these instances instead of building new ones.
 */
package ads;

import com.appnext.core.callbacks.OnAdClicked;

public final class AdClickedNotifier implements OnAdClicked {

    public static final AdClickedNotifier ANIME_DETAILS = new AdClickedNotifier(0);
    public static final AdClickedNotifier MOVIE_NOTIFICATION_INSTANCE = new AdClickedNotifier(1);
    public static final AdClickedNotifier PLAYER_INSTANCE = new AdClickedNotifier(2);
    public static final AdClickedNotifier NOTIFY_INSTANCE = new AdClickedNotifier(3);

    /**
     * Recorded at construction and never read inside this class.
     */
    public final int type;

    public AdClickedNotifier(int type) {
        this.type = type;
    }

    @Override
    public void adClicked() {
    }
}
