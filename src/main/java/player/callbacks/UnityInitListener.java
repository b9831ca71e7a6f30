/*
 * Unity Ads initialization listener that ignores the player given to its constructor and does
 * nothing on success or failure, so initialization results have no effect here.
 */
package player.callbacks;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

public class UnityInitListener implements IUnityAdsInitializationListener {
    public UnityInitListener(EasyPlexMainPlayer player) {
    }

    @Override
    public void onInitializationComplete() {

    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {

    }
}
