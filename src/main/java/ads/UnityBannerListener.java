/*
 * Shows or hides the activity's Unity banner container depending on whether the banner loads.
 */
package ads;

import android.view.View;

import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.ixbemex.dutafilk21.ui.animes.AnimeDetailsActivity;

import timber.log.Timber;

public class UnityBannerListener implements BannerView.IListener {

    private final AnimeDetailsActivity activity;

    public UnityBannerListener(AnimeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBannerLoaded(BannerView bannerView) {
        // The container becomes visible only after a banner has actually loaded.
        activity.binding.unityBannerContainer.setVisibility(View.VISIBLE);
        Timber.d("ready");
    }

    @Override
    public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
        Timber.d("Banner Error%s", errorInfo);
        // GONE collapses the container, so a failed banner takes no space.
        activity.binding.unityBannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void onBannerClick(BannerView bannerView) {

    }

    @Override
    public void onBannerLeftApplication(BannerView bannerView) {
        // The banner view is destroyed as soon as the user leaves the app through it.
        bannerView.destroy();
    }
}
