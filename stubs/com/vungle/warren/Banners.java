/* Stand-in for the Vungle SDK 6 (com.vungle.warren), which no registry serves: banners are always at hand,
   as nothing is fetched from a network, and each is an empty view. */
package com.vungle.warren;

import android.app.ActivityThread;

public final class Banners {
    private Banners() {
    }

    public static boolean canPlayAd(String placementId, AdConfig.AdSize adSize) {
        return true;
    }

    // The SDK builds the view on the context that Vungle.init kept; nothing here calls init, so it takes
    // the running application's.
    public static VungleBanner getBanner(String placementId, BannerAdConfig bannerAdConfig, PlayAdCallback playAdCallback) {
        // The config and callback are ignored, so the callback is never called.
        return new VungleBanner(ActivityThread.currentApplication());
    }
}
