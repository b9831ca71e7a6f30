/* Stand-in for the AppLovin MAX SDK (com.applovin.mediation), which no registry serves: the banner
   (MaxAdView) listener. */
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
