/*
 * Holds one shared OnAdError callback, INSTANCE, whose adError discards the message it receives.
 */
package player.callbacks;

import com.appnext.core.callbacks.OnAdError;

public final class PlayerAdErrorListener implements OnAdError {
    public static final PlayerAdErrorListener INSTANCE = new PlayerAdErrorListener();

    @Override
    public final void adError(String result) {
        // Ad errors are ignored.
    }
}
