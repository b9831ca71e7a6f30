/* Stand-in for the Start.io SDK (com.startapp.sdk.adsbase.adlisteners), which no registry serves: the load listener passed to StartAppAd.loadAd. */
package com.startapp.sdk.adsbase.adlisteners;

import com.startapp.sdk.adsbase.Ad;

public interface AdEventListener {
    void onReceiveAd(Ad ad);
}
