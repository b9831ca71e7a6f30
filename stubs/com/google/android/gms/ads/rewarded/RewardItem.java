/* Stand-in for Google Mobile Ads (com.google.android.gms.ads), which needs Google Play services and the ad
   network and so cannot run here: the reward given to OnUserEarnedRewardListener. Its type and amount come
   from the ad network's console, which there is none of here, and the app reads neither. */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
