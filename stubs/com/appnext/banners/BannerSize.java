/* Stand-in for the Appnext SDK (com.appnext.banners), which no registry serves: the banner size the app asks for. */
package com.appnext.banners;

public enum BannerSize {
    /**
     * Only BANNER here, while the SDK's enum also has LARGE_BANNER and MEDIUM_RECTANGLE.
     */
    BANNER
}
