/*
 * Handles a loaded AdMob interstitial in the player's season list. It attaches a full-screen
 * callback that forwards episode, position and context to the season holder's onAdDismissed, then
 * shows the ad over the player.
 */
package ads2;

import android.content.Context;
import androidx.annotation.NonNull;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;
import model.AdPlacement;

/** Shows the loaded AdMob interstitial before an episode of the player's season list; once it is dismissed the episode plays. */
public class AdmobLoadListener extends InterstitialAdLoadCallback {
    public final SeasonStreamsAdapter.SeasonStreamsHolder owner;
    public final Context context;
    public final AdPlacement episode;
    public final int position;

    public AdmobLoadListener(SeasonStreamsAdapter.SeasonStreamsHolder owner, Context context, AdPlacement episode, int position) {
        this.owner = owner;
        this.context = context;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd ad) {
        // The callback is set before show so the dismissal is not missed. Only dismissal is
        // handled, so an ad that fails to show never reaches the holder.
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                owner.onAdDismissed(episode, position, context);
            }
        });
        // context must be the player activity or this cast throws.
        ad.show((EasyPlexMainPlayer) context);
    }
}
