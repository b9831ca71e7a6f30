/* Stand-in for Unity Ads 3.x banners (com.unity3d.services.banners), which no registry serves: the size
   asked of a banner. The stand-in banner has no content to size, so nothing keeps it. */
package com.unity3d.services.banners;

public class UnityBannerSize {
    public UnityBannerSize(int width, int height) {
    }
}
