/*
 * Shows the outer controller's StartApp ad as soon as a load succeeds.
 */
package ads;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

/** An anime episode's StartApp rewarded video is shown once loaded; RewardCallback continues. */
public class StartAppLoadListener implements AdEventListener {
    public final HomeAdController.AdResultHandler owner;

    public StartAppLoadListener(HomeAdController.AdResultHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        // Shows the owner's shared startAppAd, not the Ad object passed in.
        owner.outer.startAppAd.showAd();
    }
}
