/*
 * Vungle load callback whose constructor discards the player and whose load and error callbacks
 * are both empty, so a load succeeding or failing has no effect.
 */
package player.callbacks;

import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public class PlayerAdLoadListener implements LoadAdCallback {
    public PlayerAdLoadListener(EasyPlexMainPlayer player) {
    }

    @Override
    public void onAdLoad(String adUnitId) {
    }

    @Override
    public void onError(String adUnitId, VungleException error) {
    }


}
