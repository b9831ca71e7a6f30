/* Stand-in for the Appnext SDK (com.appnext.core), which no registry serves: what its full-screen ads share. No ad
 * network here: loadAd() answers adLoaded, and showAd() runs adOpened, then onAdClosed, on the main looper. The
 * callbacks are read when the post runs, since the app sets them right after loadAd() and showAd(). */
package com.appnext.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;

public abstract class Ad {

    public final String placementId;
    private final AppnextAdCreativeType creativeType;
    private OnAdLoaded onAdLoaded;
    private OnAdOpened onAdOpened;
    private OnAdClosed onAdClosed;

    protected Ad(Context context, String placementId, AppnextAdCreativeType creativeType) {
        this.placementId = placementId;
        this.creativeType = creativeType;
    }

    public void setOnAdLoadedCallback(OnAdLoaded callback) {
        onAdLoaded = callback;
    }

    public void setOnAdOpenedCallback(OnAdOpened callback) {
        onAdOpened = callback;
    }

    // Kept but never called: nobody clicks, and nothing fails without a network.
    public void setOnAdClickedCallback(OnAdClicked callback) {
    }

    public void setOnAdClosedCallback(OnAdClosed callback) {
        onAdClosed = callback;
    }

    public void setOnAdErrorCallback(OnAdError callback) {
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (onAdLoaded != null) {
                onAdLoaded.adLoaded(placementId, creativeType);
            }
        });
    }

    public void showAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (onAdOpened != null) {
                onAdOpened.adOpened();
            }
            played();
            if (onAdClosed != null) {
                onAdClosed.onAdClosed();
            }
        });
    }

    /** Runs between opening and closing, once the ad has played. */
    protected void played() {
    }
}
