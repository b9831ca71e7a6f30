/* Stand-in for Unity Ads 3.x banners (com.unity3d.services.banners), which no registry serves: why a banner
   failed to load. No banner fails here, so it carries nothing. */
package com.unity3d.services.banners;

public class BannerErrorInfo {
}
