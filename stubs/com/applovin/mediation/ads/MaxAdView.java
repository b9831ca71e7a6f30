/* Stand-in for the AppLovin MAX SDK (com.applovin.mediation.ads), which no registry serves: the banner
   view, an empty FrameLayout that loads at once with no network. */
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    private final MaxAd ad = new MaxAd() {};
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public MaxAdView(String adUnitId, Context context) {
        // The ad unit id is dropped, while the SDK ties the view to that unit.
        super(context);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    // Answered on the main thread; the listeners are read then, as the app sets them after loadAd.
    // A loaded banner is on screen, so it has earned.
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Loading always succeeds, so onAdLoadFailed is never called, while the SDK reports
            // failed loads through it.
            if (listener != null) listener.onAdLoaded(ad);
            if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
        });
    }
}
