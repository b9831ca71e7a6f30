/*
 * Ends a Unity Ads show for a placement. When the ad completes, it either retries the same
 * placement and position or reports completion to the home ad controller. The retry flag set at
 * construction makes that choice.
 */
package ads;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import model.AdPlacement;

public class UnityAdsShowListener implements IUnityAdsShowListener {
    public final HomeAdController.AdResultHandler adHost;
    public final boolean retryOnDismiss;
    public final AdPlacement adSlot;
    public final int position;

    public UnityAdsShowListener(HomeAdController.AdResultHandler adHost, boolean retryOnDismiss, AdPlacement adSlot, int fallbackPosition) {
        this.adHost = adHost;
        this.retryOnDismiss = retryOnDismiss;
        this.adSlot = adSlot;
        this.position = fallbackPosition;
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {}

    @Override
    public void onUnityAdsShowClick(String placementId) {}

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // Every completion state, skipped or finished, takes this same path.
        if (retryOnDismiss) {
            adHost.retryAd(adSlot, position);
        } else {
            HomeAdController.onAdComplete(adHost.homeAdController, adSlot, position);
        }
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {}
}
