package ads2;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

/**
 * Shows the Appodeal interstitial as soon as it loads, and plays the media once it closes.
 */
public class AppodealInterstitialListener2 implements InterstitialCallbacks {

    public final SettingsAdapter.SettingsHolder owner;
    public final Media media;

    public AppodealInterstitialListener2(SettingsAdapter.SettingsHolder owner, Media media) {
        this.owner = owner;
        this.media = media;
    }

    @Override
    public void onInterstitialLoaded(boolean isPrecache) {
        // The adapter's context must be an EasyPlexMainPlayer, or this cast throws
        // ClassCastException.
        Appodeal.show((EasyPlexMainPlayer) owner.adapter.context, 3);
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
        // Playback waits for the close. If loading or showing fails, nothing here plays the media.
        owner.playMedia(media);
    }

    @Override
    public void onInterstitialExpired() {}
}
