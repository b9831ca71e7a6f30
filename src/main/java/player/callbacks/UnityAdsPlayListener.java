/*
 * Unity Ads listener that resumes the player when an ad finishes: onUnityAdsFinish calls playNext
 * with the held media and then removes player.unityListener from UnityAds. Error, ready and start
 * events are ignored.
 */
package player.callbacks;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

public class UnityAdsPlayListener implements IUnityAdsListener {

    public final EasyPlexMainPlayer player;
    /**
     * The media handed to playNext when the ad finishes.
     */
    public final Media media;

    public UnityAdsPlayListener(EasyPlexMainPlayer player, Media media) {
        this.player = player;
        this.media = media;
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

    }

    @Override
    public void onUnityAdsReady(String s) {
    }

    /**
     * Runs for every finish state, skipped and errored included, then unregisters the listener
     * held in player.unityListener.
     */
    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
        EasyPlexMainPlayer.playNext(player, media);
        UnityAds.removeListener(player.unityListener);
    }

    @Override
    public void onUnityAdsStart(String s) {
    }

}
