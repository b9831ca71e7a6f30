/*
 * Receives AdMob ad events for the anime details screen. A failed load is ignored, and the
 * listener keeps no state.
 */
package ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.ixbemex.dutafilk21.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

public class AdMobAdListener extends AdListener {

    public AdMobAdListener(AnimeDetailsActivity animeDetailsActivity) {
    }

    @Override
    public void onAdFailedToLoad(@NotNull LoadAdError error) {

    }
}
