/* Stand-in for the Vungle SDK 6 (com.vungle.warren), which no registry serves: a banner's options, of which
   the app sets only the size. */
package com.vungle.warren;

public class BannerAdConfig {
    private AdConfig.AdSize adSize;

    public void setAdSize(AdConfig.AdSize adSize) {
        this.adSize = adSize;
    }

    public AdConfig.AdSize getAdSize() {
        return adSize;
    }
}
