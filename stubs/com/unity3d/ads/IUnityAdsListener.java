/* Stand-in for Unity Ads 3.x (com.unity3d.ads), which no registry serves: the older listener added with
   UnityAds.addListener, with the methods the app's listeners override. */
package com.unity3d.ads;

public interface IUnityAdsListener {
    void onUnityAdsReady(String placementId);

    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId, UnityAds.FinishState result);

    void onUnityAdsError(UnityAds.UnityAdsError error, String message);
}
