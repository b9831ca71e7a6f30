/*
 * AdMob interstitial load callback for one MediaAdsAdapter and one Media. A loaded ad is stored on
 * the adapter, shown over the player activity and given an InterstitialFullScreenCallback, which
 * plays the media once the ad is dismissed. A failed load plays the media at once.
 */
package ads2;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

public class AdMobLoadCallback extends InterstitialAdLoadCallback {
    public final MediaAdsAdapter owner;
    public final Media media;

    public AdMobLoadCallback(MediaAdsAdapter owner, Media media) {
        this.owner = owner;
        this.media = media;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        owner.interstitialAd = ad;
        // The adapter's context is cast to EasyPlexMainPlayer, so it must be that activity or this
        // throws ClassCastException.
        ad.show((EasyPlexMainPlayer) owner.context);
        ad.setFullScreenContentCallback(new InterstitialFullScreenCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // On failure the reference is cleared and the media plays without the ad.
        owner.interstitialAd = null;
        MediaAdsAdapter.playMedia(owner, media);
    }
}
