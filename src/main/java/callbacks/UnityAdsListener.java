/*
 * Plays the episode chosen in the player once the Unity ad it was shown with reports completion;
 * start, click and failure events take no action.
 */
package callbacks;

import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import seasons.SeasonInfo;

/** The Unity ad before an episode picked in the player; once it has been shown the episode plays. */
public class UnityAdsListener implements IUnityAdsShowListener {
    public final EasyPlexMainPlayer player;
    public final SeasonInfo episodes;
    public final int position;

    public UnityAdsListener(EasyPlexMainPlayer player, SeasonInfo episodes, int position) {
        this.player = player;
        this.episodes = episodes;
        this.position = position;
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

    /**
     * Every completion state plays the episode, skipped as well as completed; a show failure does
     * not.
     */
    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        player.playPickedEpisode(episodes, position);
    }
}
