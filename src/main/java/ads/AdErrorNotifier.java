/*
 * Shared Appnext error callbacks, one per type code, whose adError handler discards the error
 * text. hostInstance points at the OTHER object and is not a fifth instance.
 */
package ads;

import com.appnext.core.callbacks.OnAdError;

public final class AdErrorNotifier implements OnAdError {

    public static final AdErrorNotifier ANIME_DETAILS = new AdErrorNotifier(0);
    public static final AdErrorNotifier SEASON_STREAMS = new AdErrorNotifier(1);
    public static final AdErrorNotifier MOVIE_STREAMS = new AdErrorNotifier(2);
    public static final AdErrorNotifier OTHER = new AdErrorNotifier(3);
    // the name the player's host list uses (ClickDispatcher2)
    public static final AdErrorNotifier hostInstance = OTHER;

    /**
     * Set once per instance; adError does not read it.
     */
    public final int type;

    public AdErrorNotifier(int type) {
        this.type = type;
    }

    @Override
    public void adError(String error) {
    }
}
