/* Stand-in for the AppLovin MAX SDK (com.applovin.mediation), which no registry serves: the ad handed to
   every listener call. The callers only pass it along, so it carries nothing. */
package com.applovin.mediation;

/**
 * Empty here, while the SDK's MaxAd exposes getters such as getAdUnitId and getRevenue.
 */
public interface MaxAd {
}
