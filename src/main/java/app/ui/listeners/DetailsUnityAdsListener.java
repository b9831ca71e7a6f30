/*
 * Plays a serie episode when a Unity rewarded ad's show completes. With direct set, it plays
 * through the row; otherwise it plays through the adapter.
 */
package app.ui.listeners;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import model.AdPlacement;

/** A serie episode's Unity rewarded ad: when the show completes, the episode plays (from its row when direct). */
public class DetailsUnityAdsListener implements IUnityAdsShowListener {
    public final EpisodeStreamsAdapter.DetailsAdHost host;
    public final boolean direct;
    public final AdPlacement episode;
    public final int position;

    public DetailsUnityAdsListener(EpisodeStreamsAdapter.DetailsAdHost host, boolean direct, AdPlacement episode, int position) {
        this.host = host;
        this.direct = direct;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        if (direct) {
            host.onAdCompleted(episode, position);
        } else {
            EpisodeStreamsAdapter.handleAdCompleted(host.outer, episode, position);
        }
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
    }
}
