/* Stand-in for the AppLovin MAX SDK (com.applovin.mediation), which no registry serves: the rewarded ad's
   listener, with the older onRewardedVideoStarted/Completed pair the app still overrides. */
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onRewardedVideoStarted(MaxAd ad);

    void onRewardedVideoCompleted(MaxAd ad);

    void onUserRewarded(MaxAd ad, MaxReward reward);
}
