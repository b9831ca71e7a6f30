package player.callbacks;

import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

import aderrors.AdLoadError;
import adloading.AdLoadCallback;

/**
 * Ignores the player argument; ad load success and failure have no effect.
 */
public class PlayerAdLoadListener implements AdLoadCallback {
    public PlayerAdLoadListener(EasyPlexMainPlayer player) {
    }

    @Override
    public void onAdLoad(String adUnitId) {
    }

    @Override
    public void onError(String adUnitId, AdLoadError error) {
    }


}
