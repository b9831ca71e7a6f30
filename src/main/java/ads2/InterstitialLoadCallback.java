package ads2;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

/**
 * Load callback for an AdMob interstitial. The ad is shown as soon as it has loaded.
 */
public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdHost host;
    public final Media media;

    public InterstitialLoadCallback(AdHost host, Media media) {
        this.host = host;
        this.media = media;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // A failed load clears the field, so the host never keeps an ad that did not load, and
        // the media plays without the ad.
        host.interstitialAd = null;
        host.playAfterAd(media);
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        host.interstitialAd = ad;

        // The host context must be an EasyPlexMainPlayer, or this cast throws.
        ad.show((EasyPlexMainPlayer) host.context);

        ad.setFullScreenContentCallback(new InterstitialContentCallback(this));
    }
}
