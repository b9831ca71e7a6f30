/*
 * Forwards the end of a Vungle ad to a season episode row, passing the row, episode, index and
 * context captured at construction. Only the three-argument onAdEnd acts. It calls onAdDismissed
 * whether or not the ad completed or was clicked. The one-argument onAdEnd, errors, rewards, views
 * and clicks do nothing, so a play error never reaches the row.
 */
package ads2;

import android.content.Context;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

import model.AdPlacement;

/**
 * Reward ad listener that reports the dismissal to the episode row, passing the stored
 * episode, index and context.
 */
public class RewardEndListener implements PlayAdCallback {

    //region Parameters

    public final SeasonStreamsAdapter.SeasonStreamsHolder owner;
    public final AdPlacement episode;
    public final int index;
    public final Context context;

    //endregion

    //region Constructor

    public RewardEndListener(SeasonStreamsAdapter.SeasonStreamsHolder owner, AdPlacement episode, int index, Context context) {
        this.owner = owner;
        this.episode = episode;
        this.index = index;
        this.context = context;
    }

    //endregion

    @Override
    public void creativeId(String creative) {
    }

    @Override
    public void onAdStart(String placementId) {
    }

    @Override
    public void onAdEnd(String placementId, boolean completed, boolean clicked) {
        // The completed and clicked flags are not read, so a skipped ad is treated the same as a
        // watched one.
        owner.onAdDismissed(episode, index, context);
    }

    @Override
    public void onAdEnd(String placementId) {
    }

    @Override
    public void onAdLeftApplication(String s) {
    }

    @Override
    public void onAdRewarded(String placementId) {
    }

    @Override
    public void onAdViewed(String placementId) {
    }

    @Override
    public void onAdClick(String placementId) {
    }

    @Override
    public void onError(String placementId, VungleException error) {
    }
}
