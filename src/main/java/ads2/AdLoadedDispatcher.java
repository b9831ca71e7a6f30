package ads2;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;
import com.ixbemex.dutafilk21.ui.streaming.StreamingetailsActivity;

import launcher.StreamLauncher;

/**
 * Appnext load callback with one shared instance per index. The index picks which host's static
 * adState is read.
 */
public final class AdLoadedDispatcher implements OnAdLoaded {

    /**
     * Index 0 reads DownloadAdsHost and 1 reads ResumeViewHolder. Index 2 reads nothing and 3
     * reads StreamLauncherTwo. Index 4, or any other value, falls to the StreamingetailsActivity
     * default.
     */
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
