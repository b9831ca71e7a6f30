/*
 * Makes the IronSource banner container on the serie details screen visible when a banner loads.
 * Nothing here hides it again, so the container stays shown afterwards.
 */
package app.ui.listeners;

import android.view.View;

import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;

/** The IronSource banner of the serie details screen: its container shows once a banner has loaded. */
public class IronSourceBannerListener implements BannerListener {
    public final SerieDetailsActivity activity;

    public IronSourceBannerListener(SerieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBannerAdLoaded() {
        activity.binding.ironSourceBannerContainer.setVisibility(View.VISIBLE);
    }
}
