package ads2;

import com.appnext.core.callbacks.OnAdOpened;

/**
 * Appnext open callback with one shared instance per index. The index changes nothing: the
 * callback needs no answer.
 */
public final class AdOpenedDispatcher implements OnAdOpened {

    /** 0 to 4, one for each shared instance. */
    public final int index;

    public static final AdOpenedDispatcher zero = new AdOpenedDispatcher(0);
    public static final AdOpenedDispatcher one = new AdOpenedDispatcher(1);
    public static final AdOpenedDispatcher two = new AdOpenedDispatcher(2);
    public static final AdOpenedDispatcher three = new AdOpenedDispatcher(3);
    public static final AdOpenedDispatcher four = new AdOpenedDispatcher(4);
    // the names the player's episode and server rows use (pyplcheckout ActionClickListener 6 and 7)
    public static final AdOpenedDispatcher SEASON_STREAMS = zero;
    public static final AdOpenedDispatcher MOVIE_STREAMS = one;

    public AdOpenedDispatcher(int index) {
        this.index = index;
    }

    @Override
    public final void adOpened() {
    }
}
