/*
 * Unity Ads listener for one MediaAdsAdapter and one Media. When an ad finishes, the media plays
 * whatever the finish state. An ad error is only reported through AdsReporter with the adapter's
 * context.
 */
package ads2;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.ixbemex.dutafilk21.data.local.entity.Media;

import util.AdsReporter;

public class UnityAdsListener implements IUnityAdsListener {

    public final MediaAdsAdapter owner;
    public final Media media;

    public UnityAdsListener(MediaAdsAdapter owner, Media media) {
        this.owner = owner;
        this.media = media;
    }

    @Override
    public void onUnityAdsReady(String s) {

    }

    @Override
    public void onUnityAdsStart(String s) {

    }

    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
        MediaAdsAdapter.playMedia(owner, media);
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
        // No playback starts on this path.
        AdsReporter.reportError(owner.context);
    }
}
