/*
 * Appodeal interstitial callbacks tied to an AdsManager and one Media. A loaded ad is shown at
 * once, and closing it plays the media through AdsManager. Failed loads and failed shows are
 * ignored, so only a close starts playback.
 */
package ads2;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

public class AppodealCloseListener implements InterstitialCallbacks {

	public final AdsManager owner;
	public final Media media;

	public AppodealCloseListener(AdsManager owner, Media media) {
		this.owner = owner;
		this.media = media;
	}

	@Override
	public void onInterstitialLoaded(boolean isPrecache) {
		// The owner's context is cast to EasyPlexMainPlayer, so it must be that activity.
		Appodeal.show((EasyPlexMainPlayer) owner.context, 3);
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
		AdsManager.playMedia(owner, media);
	}

	@Override
	public void onInterstitialExpired() {}
}
