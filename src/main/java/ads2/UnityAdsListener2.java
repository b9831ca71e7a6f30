/*
 * Waits for a Unity ad to finish, then lets the MovieStreamsAdapter holder continue through
 * onAdDismissed with the stored episode, position and context. Ready, start and error events do
 * nothing.
 */
package ads2;

import android.content.Context;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import model.AdPlacement;

/** The Unity ad before an episode of a serie's seasons in the player; once it finishes the episode goes on. */
public class UnityAdsListener2 implements IUnityAdsListener {
    public final MovieStreamsAdapter.MovieStreamsHolder owner;
    public final AdPlacement episode;
    public final int position;
    public final Context context;

    public UnityAdsListener2(MovieStreamsAdapter.MovieStreamsHolder owner, AdPlacement episode, int position, Context context) {
        this.owner = owner;
        this.episode = episode;
        this.position = position;
        this.context = context;
    }

    @Override
    public void onUnityAdsReady(String placementId) {
    }

    @Override
    public void onUnityAdsStart(String placementId) {
    }

    /** Every finish state, a skipped ad included, goes on. */
    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState state) {
        // UnityAds keeps listeners until they are removed. Removing this one before continuing
        // stops a later ad's finish from calling onAdDismissed again for this episode.
        UnityAds.removeListener(this);
        owner.onAdDismissed(episode, position, context);
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
    }
}
