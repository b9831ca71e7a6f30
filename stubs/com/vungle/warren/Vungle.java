/* Stand-in for the Vungle SDK 6 (com.vungle.warren), which no registry serves: every placement loads at once
   with no network, and playAd runs the callbacks of a rewarded ad watched to the end. */
package com.vungle.warren;

import android.os.Handler;
import android.os.Looper;

public final class Vungle {
    private Vungle() {
    }

    // Vungle answers on the main thread.
    public static void loadAd(String id, LoadAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoad(id));
    }

    // The app plays straight after loadAd without waiting, so play does not ask for a load.
    public static void playAd(String id, AdConfig settings, PlayAdCallback listener) {
        // The ad config is ignored.
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdStart(id);
            listener.onAdViewed(id);
            listener.onAdRewarded(id);
            listener.onAdEnd(id, true, false);
            listener.onAdEnd(id);
        });
    }
}
