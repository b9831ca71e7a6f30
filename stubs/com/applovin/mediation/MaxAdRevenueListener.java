/* Stand-in for the AppLovin MAX SDK (com.applovin.mediation), which no registry serves: told when an ad
   earns (the banner's setRevenueListener). */
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
