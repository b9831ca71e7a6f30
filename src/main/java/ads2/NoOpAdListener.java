/*
 * Ignores Vungle ad-load results. The holder passed in is not stored, and both callbacks are
 * empty.
 */
package ads2;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public class NoOpAdListener implements LoadAdCallback {
    public NoOpAdListener(SettingsAdapter.SettingsHolder holder) {
    }

    @Override
    public void onAdLoad(String s) {
    }

    @Override
    public void onError(String s, VungleException error) {
    }
}
