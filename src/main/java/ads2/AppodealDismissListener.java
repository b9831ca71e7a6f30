package ads2;

import android.content.Context;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

import model.AdPlacement;

/**
 * Shows the Appodeal interstitial once it loads, and goes on with the held episode after it
 * closes.
 */
public class AppodealDismissListener implements InterstitialCallbacks {

    public final SeasonStreamsAdapter.SeasonStreamsHolder owner;
    public final Context context;
    public final AdPlacement episode;
    public final int position;

    public AppodealDismissListener(SeasonStreamsAdapter.SeasonStreamsHolder owner, Context context, AdPlacement episode, int position) {
        this.owner = owner;
        this.context = context;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public void onInterstitialLoaded(boolean isPrecache) {
        // The given context must be an EasyPlexMainPlayer, or this cast throws ClassCastException.
        Appodeal.show((EasyPlexMainPlayer) context, 3);
    }

    @Override
    public void onInterstitialFailedToLoad() {}

    @Override
    public void onInterstitialShown() {}

    @Override
    public void onInterstitialShowFailed() {}

    @Override
    public void onInterstitialClicked() {}

    @Override
    public void onInterstitialClosed() {
        // Failures to load or show are ignored, so the episode goes on only through a close.
        owner.resumeTask(episode, position, context);
    }

    @Override
    public void onInterstitialExpired() {}
}
