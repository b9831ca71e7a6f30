/*
 * Listens to Unity Ads events for one media. When an ad finishes, in any finish state, the owner
 * plays the media. An error only reports through AdsReporter with the owner's context and starts
 * nothing. Ready and start events are ignored.
 */
package ads2;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.ixbemex.dutafilk21.data.local.entity.Media;

import util.AdsReporter;

public class UnityAdListener implements IUnityAdsListener {
    public final AdHost owner;
    public final Media media;

    public UnityAdListener(AdHost owner, Media media) {
        this.owner = owner;
        this.media = media;
    }

    @Override
    public void onUnityAdsReady(String adUnit) {

    }

    @Override
    public void onUnityAdsStart(String adUnit) {

    }

    @Override
    public void onUnityAdsFinish(String adUnit, UnityAds.FinishState state) {
        owner.playAfterAd(media);

    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String adUnit) {

        AdsReporter.report(owner.context);
    }
}
