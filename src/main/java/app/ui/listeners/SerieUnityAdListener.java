/*
 * Unity Ads show callback for the series screen that resumes playback from a history entry once
 * the ad finishes. It keeps the History and Media given at creation and hands both to
 * playFromHistory. The completion state is ignored, so skipped and completed ads lead to the same
 * call. Start, click and failure do nothing.
 */
package app.ui.listeners;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.ixbemex.dutafilk21.data.local.entity.History;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;

public class SerieUnityAdListener implements IUnityAdsShowListener {
    public final SerieDetailsActivity activity;
    public final History history;
    public final Media media;
    public SerieUnityAdListener(SerieDetailsActivity activity, History history, Media media) {
        this.activity = activity;
        this.history = history;
        this.media = media;
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        activity.playFromHistory(history, media);
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {

    }

    @Override
    public void onUnityAdsShowClick(String placementId) {

    }

    @Override
    public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {

    }
}
