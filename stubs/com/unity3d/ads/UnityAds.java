/* Stand-in for Unity Ads 3.x (com.unity3d.ads), which no registry serves: initialising completes at once with
   no network, every placement is then ready, and show() runs the callbacks of an ad watched to the end. */
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class UnityAds {
    public enum FinishState { COMPLETED }

    public enum UnityAdsShowCompletionState { COMPLETED }

    // No error is ever reported here, so these carry no constants.
    public enum UnityAdsError { }

    public enum UnityAdsInitializationError { }

    public enum UnityAdsShowError { }

    private static boolean initialized;
    private static final List<IUnityAdsListener> listeners = new ArrayList<>();

    private UnityAds() {
    }

    /**
     * The context, game id and test mode are ignored, and initialising never fails.
     */
    public static void initialize(Context context, String gameId, boolean testMode,
                                  IUnityAdsInitializationListener listener) {
        post(() -> {
            initialized = true;
            if (listener != null) listener.onInitializationComplete();
        });
    }

    public static boolean isReady() {
        return initialized;
    }

    /**
     * The placement is ignored, so every placement is ready once initialising has completed.
     */
    public static boolean isReady(String placementId) {
        return initialized;
    }

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(IUnityAdsListener listener) {
        listeners.remove(listener);
    }

    // The old listeners are read when the ad runs (the app adds them after show), and copied,
    // since a finishing listener may remove one.
    public static void show(Activity activity, String placementId, IUnityAdsShowListener showListener) {
        // Nothing checks isReady first, so an ad runs even if initialize has not yet completed.
        post(() -> {
            List<IUnityAdsListener> added = new ArrayList<>(listeners);
            showListener.onUnityAdsShowStart(placementId);
            for (IUnityAdsListener l : added) l.onUnityAdsStart(placementId);
            showListener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
            for (IUnityAdsListener l : added) l.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        });
    }

    // Unity answers on the main thread.
    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
