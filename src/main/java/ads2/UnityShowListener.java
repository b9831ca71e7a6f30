/*
 * Takes any owner in the constructor and keeps nothing, so one class serves every caller of
 * UnityAds.show. Every callback is empty, show failure included.
 */
package ads2;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * The show callbacks of a Unity ad in the player and its lists. They need no answer: the
 * IUnityAdsListener added beside it goes on when the ad finishes.
 */
public class UnityShowListener implements IUnityAdsShowListener {

    public UnityShowListener(Object owner) {
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
    }
}
