/* Stand-in for the AppLovin MAX SDK (com.applovin.mediation.ads), which no registry serves: an interstitial
   that loads at once with no network and "shows" by running the listener calls of a watched ad. */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    private final MaxAd ad = new MaxAd() {};
    private MaxAdListener listener;
    private boolean ready;

    /**
     * Both arguments are ignored, while the SDK binds the ad to its unit id and activity.
     */
    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    // The SDK answers on the main thread; the listener is read then, as callers often set it after the call.
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            // Loading always succeeds, so onAdLoadFailed never fires, while the SDK calls it when
            // no ad is filled.
            if (listener != null) listener.onAdLoaded(ad);
        });
    }

    // An ad that has not loaded fails to display, as in the SDK; a loaded one is used up by showing it.
    public void showAd() {
        boolean wasReady = ready;
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (!wasReady) {
                listener.onAdDisplayFailed(ad, new MaxError() {});
                return;
            }
            // Nothing is put on screen, and hidden follows displayed in the same post, while the
            // SDK opens a full-screen ad that the user closes.
            listener.onAdDisplayed(ad);
            listener.onAdHidden(ad);
        });
    }
}
