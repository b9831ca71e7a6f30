/* Stand-in for the Start.io SDK (com.startapp.sdk.adsbase), which no registry serves: no ad network here, so a load
 * is answered at once and a shown ad is displayed, (with a video listener set) watched to its end, and hidden, all
 * on the main looper. */
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

public class StartAppAd extends Ad {

    public enum AdMode {
        REWARDED_VIDEO
    }

    private VideoListener videoListener;

    /**
     * The context is ignored, and nothing here keeps it.
     */
    public StartAppAd(Context context) {
    }

    /** Shows an interstitial that nobody listens to. */
    public static void showAd(Context context) {
        new StartAppAd(context).showAd();
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public void loadAd(AdMode mode, AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onReceiveAd(this));
    }

    public boolean showAd() {
        return showAd((AdDisplayListener) null);
    }

    public boolean showAd(AdDisplayListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.adDisplayed(this);
            }
            if (videoListener != null) {
                videoListener.onVideoCompleted();
            }
            if (listener != null) {
                listener.adHidden(this);
            }
        });
        // This is always true, even when loadAd was never called, whereas the real SDK's result
        // tells whether an ad could be shown.
        return true;
    }
}
