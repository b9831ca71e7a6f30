/*
 * Shows or hides the serie details screen's Unity banner container as the banner loads or fails to
 * load. It destroys the banner when a tap on it leaves the app.
 */
package app.ui.listeners;

import android.view.View;

import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

/** The Unity banner of the serie details screen: its container shows while a banner is loaded. */
public class AnimeQualityClickListener implements BannerView.IListener {
    public final SerieDetailsActivity activity;

    public AnimeQualityClickListener(SerieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBannerLoaded(BannerView bannerAdView) {
        activity.binding.unityBannerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBannerClick(BannerView bannerAdView) {
    }

    @Override
    public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
        // GONE rather than INVISIBLE, so a failed banner takes up no room on the screen.
        activity.binding.unityBannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void onBannerLeftApplication(BannerView bannerView) {
        bannerView.destroy();
    }
}
