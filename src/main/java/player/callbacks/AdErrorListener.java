/*
 * Implements the appnext ad error callback as two shared instances: mode 0 for the player and mode
 * 1 for series. adError ignores the message in both modes.
 */
package player.callbacks;

import com.appnext.core.callbacks.OnAdError;

public final class AdErrorListener implements OnAdError {

    public static final AdErrorListener PLAYER_INSTANCE = new AdErrorListener(0);
    public static final AdErrorListener SERIES_INSTANCE = new AdErrorListener(1);

    /**
     * Any mode other than 0 takes the series branch.
     */
    public final int mode;

    public AdErrorListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void adError(String s) {
        switch (mode) {
            case 0:
                // player: no-op
                break;
            default:
                // series: no-op
                break;
        }
    }
}
