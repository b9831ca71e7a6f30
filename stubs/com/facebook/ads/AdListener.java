/* Stand-in for Facebook Audience Network (com.facebook.ads), which needs its ad servers and so cannot run
   here: told what an ad does. */
package com.facebook.ads;

public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
