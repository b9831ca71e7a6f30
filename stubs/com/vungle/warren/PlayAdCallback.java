/* Stand-in for the Vungle SDK 6 (com.vungle.warren), which no registry serves: the callback of Vungle.playAd
   and of a banner, with the methods the app's callbacks override (the 3-argument onAdEnd is the older one). */
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface PlayAdCallback {
    void creativeId(String creativeId);

    void onAdStart(String id);

    void onAdEnd(String id, boolean completed, boolean isCTAClicked);

    void onAdEnd(String id);

    void onAdClick(String id);

    void onAdRewarded(String id);

    void onAdLeftApplication(String id);

    void onAdViewed(String id);

    void onError(String id, VungleException exception);
}
