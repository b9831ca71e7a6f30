/*
 * Ties a Unity Ads listener to one media item. Any finish, whatever its FinishState, calls
 * AdsManager.onAdFinished with the stored media. An ads error only reports through AdsReporter
 * with the manager's context.
 */
package ads2;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.ixbemex.dutafilk21.data.local.entity.Media;

import util.AdsReporter;

public class UnityMediaListener implements IUnityAdsListener {

    public final AdsManager owner;
    public final Media media;

    public UnityMediaListener(AdsManager owner, Media media) {
        this.owner = owner;
        this.media = media;
    }

    @Override public void onUnityAdsReady(String placementId) {}
    @Override public void onUnityAdsStart(String placementId) {}

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        AdsManager.onAdFinished(owner, media);
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
        // There is no onAdFinished call here, so after an error the media is not passed on.
        AdsReporter.report(owner.context);
    }
}
