package ads2;

import android.content.Context;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

import model.AdPlacement;

/**
 * Shows the Appodeal interstitial once it loads, and resumes the held download task after it
 * closes.
 */
public class AppodealDismissListener implements InterstitialCallbacks {

    public final DownloadAdsHelper.DownloadAdsHost owner;
    public final Context context;
    public final AdPlacement task;
    public final int requestCode;

    public AppodealDismissListener(DownloadAdsHelper.DownloadAdsHost owner, Context context, AdPlacement task, int requestCode) {
        this.owner = owner;
        this.context = context;
        this.task = task;
        this.requestCode = requestCode;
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
        // Failures to load or show are ignored, so the task resumes only through a close.
        owner.resumeTask(task, requestCode, context);
    }

    @Override
    public void onInterstitialExpired() {}
}
