/* Stand-in for the ironSource SDK (com.ironsource.mediationsdk), which no registry serves: init needs no
   network, an interstitial loads at once, and showing an ad runs the callbacks of one watched to the end. */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public final class IronSource {
    public enum AD_UNIT { INTERSTITIAL }

    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;

    private IronSource() {
    }

    // Nothing to set up without a network.
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    /**
     * onRewardedVideoAvailabilityChanged is never called here, while the SDK reports availability
     * through it.
     */
    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    // ironSource answers on the main thread; the listener is read then, as the app sets it after each call.
    public static void loadInterstitial() {
        post(() -> {
            if (interstitialListener != null) interstitialListener.onInterstitialAdReady();
        });
    }

    public static void showInterstitial(String placementName) {
        // This runs even when no loadInterstitial came first; the SDK would report
        // onInterstitialAdShowFailed.
        post(() -> {
            InterstitialListener l = interstitialListener;
            if (l == null) return;
            l.onInterstitialAdOpened();
            l.onInterstitialAdShowSucceeded();
            l.onInterstitialAdClosed();
        });
    }

    public static void showRewardedVideo(String placementName) {
        post(() -> {
            RewardedVideoListener l = rewardedVideoListener;
            if (l == null) return;
            l.onRewardedVideoAdOpened();
            l.onRewardedVideoAdStarted();
            l.onRewardedVideoAdEnded();
            l.onRewardedVideoAdRewarded(new Placement());
            l.onRewardedVideoAdClosed();
        });
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner, String placementName) {
        post(() -> {
            if (banner.listener != null) banner.listener.onBannerAdLoaded();
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
