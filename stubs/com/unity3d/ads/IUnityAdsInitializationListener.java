/* Stand-in for Unity Ads 3.x (com.unity3d.ads), which no registry serves: the listener given to
   UnityAds.initialize. */
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
