/*
 * Vungle load callback that ignores both a successful load and a load error, so loading through it
 * triggers nothing.
 */
package ads;

import com.ixbemex.dutafilk21.ui.animes.AnimeDetailsActivity;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public class NoOpAdListener implements LoadAdCallback {
    public NoOpAdListener(AnimeDetailsActivity activity) {
    }
    @Override
    public void onAdLoad(String s) {

    }

    @Override
    public void onError(String s, VungleException adError) {

    }
}
