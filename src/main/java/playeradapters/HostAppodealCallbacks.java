/*
 * Reacts to two Appodeal events. A loaded interstitial is shown immediately, and closing it calls
 * the adapter's playMedia with the media. Every other event is ignored, so a failed load or a
 * failed show never plays the serie.
 */
package playeradapters;

import ads2.AdHost;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

/** The Appodeal interstitial before a serie picked in the player; once it is closed the serie plays. */
public class HostAppodealCallbacks implements InterstitialCallbacks {
    public final AdHost adapter;
    public final Media media;

    public HostAppodealCallbacks(AdHost adapter, Media media) {
        this.adapter = adapter;
        this.media = media;
    }

    @Override
    public void onInterstitialLoaded(boolean isPrecache) {
        // adapter.context must be the player activity; the cast throws ClassCastException
        // otherwise. The show is requested by ad type, not for a particular loaded ad.
        Appodeal.show((EasyPlexMainPlayer) adapter.context, Appodeal.INTERSTITIAL);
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
        // Only closing the interstitial plays the serie.
        adapter.playMedia(media);
    }

    @Override
    public void onInterstitialExpired() {
    }
}
