package ads2;

import adcallback.AdLoadCallback;
import aderror.AdFailure;

/**
 * Ignores both load results; the holder argument is not kept.
 */
public class NoOpAdListener implements AdLoadCallback {
    public NoOpAdListener(SettingsAdapter.SettingsHolder holder) {
    }

    @Override
    public void onAdLoad(String s) {
    }

    @Override
    public void onError(String s, AdFailure error) {
    }
}
