package ads2;

import com.appnext.core.callbacks.OnAdOpened;
import com.ixbemex.dutafilk21.ui.streaming.StreamingetailsActivity;

import launcher.StreamLauncher;

/**
 * Appnext open callback with one shared instance per index. The index picks which host's static
 * adState is read.
 */
public final class AdOpenedDispatcher implements OnAdOpened {

    /**
     * Index 0 reads DownloadAdsHost and 1 reads ResumeViewHolder. Index 2 reads nothing and 3
     * reads StreamLauncherTwo. Index 4, or any other value, goes to the StreamingetailsActivity
     * default.
     */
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
        // Each case only reads its host's static state; nothing else is done.
        switch (index) {
            case 0: {
                int state = SeasonStreamsAdapter.SeasonStreamsHolder.adState;
                return;
            }
            case 1: {
                int state = MovieStreamsAdapter.MovieStreamsHolder.adState;
                return;
            }
            case 2:
                break;
            case 3: {
                int state = StreamLauncher.StreamLauncherTwo.adState;
                break;
            }
            default: {
                int state = StreamingetailsActivity.adState;
                return;
            }
        }
    }
}
