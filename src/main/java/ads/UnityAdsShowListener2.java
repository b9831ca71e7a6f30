/*
 * Passes the end of a Unity Ads show back to AnimeDetailsActivity. The History and Media are fixed
 * when the listener is built. Show failure, start and click events are ignored.
 */
package ads;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.ixbemex.dutafilk21.data.local.entity.History;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.animes.AnimeDetailsActivity;

public class UnityAdsShowListener2 implements IUnityAdsShowListener {
    private final AnimeDetailsActivity activity;
    private final History history;
    private final Media media;
    public UnityAdsShowListener2(AnimeDetailsActivity activity, History history, Media media) {
        this.activity = activity;
        this.history = history;
        this.media = media;
    }

    @Override
    public void onUnityAdsShowFailure(final String placementId, final UnityAds.UnityAdsShowError error, final String message) {

    }

    @Override
    public void onUnityAdsShowStart(final String placementId) {

    }

    @Override
    public void onUnityAdsShowClick(final String placementId) {

    }

    @Override
    public void onUnityAdsShowComplete(final String placementId, final UnityAds.UnityAdsShowCompletionState state) {
        // Called for every completion state, so a skipped show also counts as completed. The
        // placement ID is not read.
        activity.onRewardedAdCompleted(history,media);
    }

}
