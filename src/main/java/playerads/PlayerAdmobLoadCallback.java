/*
 * Waits for AdMob to finish loading the interstitial, attaches a dismissal callback to it, then
 * shows it over the player activity. The player and media given at construction are kept only so
 * the callback can pass them to EasyPlexMainPlayer.playNext.
 */
package playerads;

import androidx.annotation.NonNull;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

/** Shows the loaded AdMob interstitial before the next movie; once it is dismissed the movie plays. */
public class PlayerAdmobLoadCallback extends InterstitialAdLoadCallback {
    public final EasyPlexMainPlayer player;
    public final Media media;

    public PlayerAdmobLoadCallback(EasyPlexMainPlayer player, Media media) {
        this.player = player;
        this.media = media;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd ad) {
        // The callback is attached before show() so the dismissal cannot be missed. If loading
        // fails, onAdLoaded never runs, and nothing in this class calls playNext.
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                EasyPlexMainPlayer.playNext(player, media);
            }
        });
        // show() takes an Activity, so the player activity itself is passed.
        ad.show(player);
    }
}
