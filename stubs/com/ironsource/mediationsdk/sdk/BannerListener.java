/* Stand-in for the ironSource SDK (com.ironsource.mediationsdk.sdk), which no registry serves: the banner
   listener. No implementation of it is in the app yet, so it has only the call loadBanner makes. */
package com.ironsource.mediationsdk.sdk;

public interface BannerListener {
    void onBannerAdLoaded();
}
