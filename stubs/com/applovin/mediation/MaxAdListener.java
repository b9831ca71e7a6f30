/* Stand-in for the AppLovin MAX SDK (com.applovin.mediation), which no registry serves: the listener of a
   full-screen ad, with the methods the app's listeners override. */
package com.applovin.mediation;

public interface MaxAdListener {
    void onAdLoaded(MaxAd ad);

    void onAdLoadFailed(String adUnitId, MaxError error);

    void onAdDisplayed(MaxAd ad);

    void onAdDisplayFailed(MaxAd ad, MaxError error);

    void onAdClicked(MaxAd ad);

    void onAdHidden(MaxAd ad);
}
