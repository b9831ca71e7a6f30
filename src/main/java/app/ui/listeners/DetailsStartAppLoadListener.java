/*
 * Shows the adapter's StartApp ad as soon as it has loaded, so the ad must already be stored in
 * the adapter's startAppAd before loading finishes.
 */
package app.ui.listeners;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

/** A serie episode's StartApp rewarded video is shown once loaded; DetailsRewardCallback continues. */
public class DetailsStartAppLoadListener implements AdEventListener {
    public final EpisodeStreamsAdapter.DetailsAdHost host;

    public DetailsStartAppLoadListener(EpisodeStreamsAdapter.DetailsAdHost host) {
        this.host = host;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        host.outer.startAppAd.showAd();
    }
}
