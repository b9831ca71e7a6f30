/*
 * A no-op error callback. Two separate shared instances exist and behave the same; it holds no
 * state, so sharing them is harmless.
 */
package playeradapters;

import com.appnext.core.callbacks.OnAdError;

/** An Appnext interstitial before a title of the player's anime or movie list that fails shows nothing. */
public final class AppnextErrorAction implements OnAdError {
    public static final AppnextErrorAction settingsInstance = new AppnextErrorAction();
    public static final AppnextErrorAction mediaInstance = new AppnextErrorAction();

    /**
     * The error text is dropped and nothing is logged.
     */
    @Override
    public void adError(String error) {
    }
}
