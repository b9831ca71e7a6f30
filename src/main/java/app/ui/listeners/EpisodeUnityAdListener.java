/*
 * Unity Ads show callback that starts the given episode once the ad finishes showing. The
 * completion state is not checked, so a skipped ad starts the episode just as a fully watched one
 * does. A show failure calls nothing, so the episode does not start on that path.
 */
package app.ui.listeners;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.ixbemex.dutafilk21.data.model.episode.LatestEpisodes;
import com.ixbemex.dutafilk21.ui.seriedetails.EpisodeDetailsActivity;

public class EpisodeUnityAdListener implements IUnityAdsShowListener {
    public final EpisodeDetailsActivity activity;
    public final LatestEpisodes episodes;

    public EpisodeUnityAdListener(EpisodeDetailsActivity activity, LatestEpisodes episodes) {
        this.activity = activity;
        this.episodes = episodes;
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {

        activity.startEpisode(episodes);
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
