/* Stand-in for the Appodeal SDK (com.appodeal.ads), which no registry serves: no ad network here, so a cached ad
 * is one that initialize() asked for, and showing it runs its callbacks at once on the main looper. */
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class Appodeal {

    // The ad types the app passes; they are bit flags, as in the SDK.
    public static final int INTERSTITIAL = 3;
    public static final int BANNER_VIEW = 64;
    public static final int REWARDED_VIDEO = 128;

    /** Ad types cached by initialize() and not yet shown or destroyed. */
    private static int cached;
    private static int bannerViewId;
    private static InterstitialCallbacks interstitialCallbacks;
    private static RewardedVideoCallbacks rewardedVideoCallbacks;

    private Appodeal() {}

    /**
     * The context and appKey are ignored: no network is set up, and the given ad types simply
     * count as cached from here on.
     */
    public static void initialize(Context context, String appKey, int adTypes) {
        cached |= adTypes;
    }

    /** Callbacks set while an interstitial is cached hear onInterstitialLoaded, as the app's listeners wait for it to show. */
    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
        if (callbacks != null && (cached & INTERSTITIAL) != 0) {
            post(() -> {
                // Only if still current and not shown meanwhile, so one cached ad loads once.
                if (interstitialCallbacks == callbacks && (cached & INTERSTITIAL) != 0) {
                    callbacks.onInterstitialLoaded(false);
                }
            });
        }
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
        rewardedVideoCallbacks = callbacks;
        if (callbacks != null && (cached & REWARDED_VIDEO) != 0) {
            post(() -> {
                if (rewardedVideoCallbacks == callbacks && (cached & REWARDED_VIDEO) != 0) {
                    callbacks.onRewardedVideoLoaded(false);
                }
            });
        }
    }

    public static void setBannerViewId(int id) {
        bannerViewId = id;
    }

    /**
     * Shows the ad at once. The callbacks are read when the post runs, since the app often sets them right after
     * show(). A rewarded video always plays to its end; no reward is configured here, so it reports 0 and "".
     */
    public static boolean show(Activity activity, int adType) {
        if (adType == BANNER_VIEW) {
            View banner = activity.findViewById(bannerViewId);
            if (banner != null) {
                banner.setVisibility(View.VISIBLE);
            }
            return true;
        }
        // Unlike Appodeal, which returns false and shows nothing when no ad of the type is loaded,
        // this returns true and runs the callbacks for INTERSTITIAL and REWARDED_VIDEO whether or
        // not that type was cached.
        if (adType == INTERSTITIAL) {
            cached &= ~INTERSTITIAL;
            post(() -> {
                InterstitialCallbacks callbacks = interstitialCallbacks;
                if (callbacks != null) {
                    callbacks.onInterstitialShown();
                    callbacks.onInterstitialClosed();
                }
            });
            return true;
        }
        if (adType == REWARDED_VIDEO) {
            cached &= ~REWARDED_VIDEO;
            post(() -> {
                RewardedVideoCallbacks callbacks = rewardedVideoCallbacks;
                if (callbacks != null) {
                    callbacks.onRewardedVideoShown();
                    callbacks.onRewardedVideoFinished(0, "");
                    callbacks.onRewardedVideoClosed(true);
                }
            });
            return true;
        }
        return false;
    }

    public static void destroy(int adTypes) {
        cached &= ~adTypes;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
