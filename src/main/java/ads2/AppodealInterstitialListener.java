/*
 * Puts an Appodeal interstitial in front of playback. The ad is shown as soon as it loads, and
 * closing it plays the media through MediaAdsAdapter.playMedia. Load failure, show failure and
 * expiry are ignored, so in those cases this listener never starts playback.
 */
package ads2;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

public class AppodealInterstitialListener implements InterstitialCallbacks {

    public final MediaAdsAdapter owner;
    public final Media media;
    public AppodealInterstitialListener(MediaAdsAdapter mediaAdsAdapter, Media media) {
        this.owner = mediaAdsAdapter;
        this.media = media;
    }

    @Override
    public void onInterstitialLoaded(boolean isPrecache) {
        // The owner's context must be the EasyPlexMainPlayer activity, or this cast throws.
        Appodeal.show((EasyPlexMainPlayer) owner.context, 3);
    }

    @Override
    public void onInterstitialFailedToLoad() {

    }

    @Override
    public void onInterstitialShown() {

    }

    @Override
    public void onInterstitialShowFailed() {

    }

    @Override
    public void onInterstitialClicked() {

    }

    @Override
    public void onInterstitialClosed() {
        MediaAdsAdapter.playMedia(owner,media);
    }

    @Override
    public void onInterstitialExpired() {

    }
}
