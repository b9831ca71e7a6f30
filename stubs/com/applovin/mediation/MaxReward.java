/* Stand-in for the AppLovin MAX SDK (com.applovin.mediation), which no registry serves: the reward given
   to onUserRewarded. The callers grant their own reward, so it carries nothing. */
package com.applovin.mediation;

/**
 * Empty here, while the SDK's MaxReward has getLabel and getAmount.
 */
public interface MaxReward {
}
