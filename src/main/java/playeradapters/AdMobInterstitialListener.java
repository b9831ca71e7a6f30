/*
 * Stores the loaded AdMob interstitial on the owning AdsManager and shows it at once. It attaches
 * an AdDismissCallback built from this listener, so that callback can reach the owner and the
 * media. A failed load only clears the stored ad.
 */
package playeradapters;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

import ads2.AdDismissCallback;
import ads2.AdsManager;

/**
 * Shows the loaded AdMob interstitial before a live stream picked in the player; AdDismissCallback
 * plays the stream once it is dismissed.
 */
public class AdMobInterstitialListener extends InterstitialAdLoadCallback {
    public final AdsManager owner;
    public final Media media;

    public AdMobInterstitialListener(AdsManager owner, Media media) {
        this.owner = owner;
        this.media = media;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd ad) {
        // Stored before show, so the owner keeps a reference while the ad is on screen.
        owner.interstitialAd = ad;
        ad.setFullScreenContentCallback(new AdDismissCallback(this));
        // owner.context must be the EasyPlexMainPlayer activity; any other context makes the cast
        // throw ClassCastException.
        ad.show((EasyPlexMainPlayer) owner.context);
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError error) {
        // Clearing keeps a stale ad from staying stored. Nothing in this class plays the stream
        // after a failed load.
        owner.interstitialAd = null;
    }
}
