package ads;

import com.ixbemex.dutafilk21.ui.animes.AnimeDetailsActivity;

/**
 * Both callbacks are empty, and the activity argument is not kept.
 */
public class NoOpAdListener implements fg.l_2 {
    public NoOpAdListener(AnimeDetailsActivity activity) {
    }
    @Override
    public void onAdLoad(String s) {

    }

    @Override
    public void onError(String s, hg.a_2 adError) {

    }
}
