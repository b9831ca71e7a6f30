/* Stand-in for Google Mobile Ads (com.google.android.gms.ads), which needs Google Play services and the ad
   network and so cannot run here: told how a banner or native load went. */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
