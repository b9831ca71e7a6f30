package ads2;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

/**
 * Appnext load callback with one shared instance per index. The index changes nothing: the
 * callback needs no answer.
 */
public final class AdLoadedDispatcher implements OnAdLoaded {

    /** 0 to 4, one for each shared instance. */
    public final int index;

    public static final AdLoadedDispatcher zero = new AdLoadedDispatcher(0);
    public static final AdLoadedDispatcher one = new AdLoadedDispatcher(1);
    public static final AdLoadedDispatcher two = new AdLoadedDispatcher(2);
    public static final AdLoadedDispatcher three = new AdLoadedDispatcher(3);
    public static final AdLoadedDispatcher four = new AdLoadedDispatcher(4);
    // the names the player's episode and server rows use (pyplcheckout ActionClickListener 6 and 7)
    public static final AdLoadedDispatcher SEASON_STREAMS = zero;
    public static final AdLoadedDispatcher MOVIE_STREAMS = one;

    public AdLoadedDispatcher(int index) {
        this.index = index;
    }

    @Override
    public final void adLoaded(String str, AppnextAdCreativeType ct) {
    }
}
