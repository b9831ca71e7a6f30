/* Stand-in for Unity Ads 3.x banners (com.unity3d.services.banners), which no registry serves: an empty
   FrameLayout that loads at once with no network. */
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    public interface IListener {
        void onBannerLoaded(BannerView bannerAdView);

        void onBannerClick(BannerView bannerAdView);

        void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerView);
    }

    private IListener listener;

    /**
     * The placement and size are ignored.
     */
    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    // Unity answers on the main thread.
    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onBannerLoaded(this);
        });
    }

    // A destroyed banner leaves its layout and tells nobody any more.
    public void destroy() {
        listener = null;
        if (getParent() instanceof ViewGroup parent) parent.removeView(this);
    }
}
