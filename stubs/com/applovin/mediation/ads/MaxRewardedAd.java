/* Stand-in for the AppLovin MAX SDK (com.applovin.mediation.ads), which no registry serves: a rewarded ad
   that loads at once with no network and "shows" by running the listener calls of a video watched to the end. */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
    // One ad per unit id, as in the SDK: a later getInstance finds the ad an earlier click loaded.
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();

    private final MaxAd ad = new MaxAd() {};
    private MaxRewardedAdListener listener;
    private boolean ready;

    private MaxRewardedAd() {
    }

    /**
     * The activity is ignored here, while the SDK uses it for the ad.
     */
    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return instances.computeIfAbsent(adUnitId, id -> new MaxRewardedAd());
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    // The SDK answers on the main thread; the listener is read then, as callers set it after the call.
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
            listener.onAdDisplayed(ad);
            // No video is played, and every call through onAdHidden runs in one post, while the
            // SDK spreads them across real playback.
            listener.onRewardedVideoStarted(ad);
            listener.onRewardedVideoCompleted(ad);
            // The reward has no label or amount, while the SDK's reward carries both.
            listener.onUserRewarded(ad, new MaxReward() {});
            listener.onAdHidden(ad);
        });
    }
}
