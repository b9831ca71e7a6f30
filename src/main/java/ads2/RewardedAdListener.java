/*
 * Holds the episode-row holder, ad placement, row position and context fixed at construction, so
 * that the three-argument Vungle end callback can return them unchanged to the holder's
 * onAdCompleted.
 */
package ads2;

import android.content.Context;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

import model.AdPlacement;

/**
 * Passes the end of a rewarded ad on to the episode row. Every other event does nothing.
 */
public class RewardedAdListener implements PlayAdCallback {
    public final MovieStreamsAdapter.MovieStreamsHolder callback;
    public final AdPlacement item;
    public final int position;
    public final Context context;

    public RewardedAdListener(MovieStreamsAdapter.MovieStreamsHolder callback, AdPlacement item, int position, Context context) {
        this.callback = callback;
        this.item = item;
        this.position = position;
        this.context = context;
    }

    @Override
    public void creativeId(String placementId) {
    }

    @Override
    public void onAdClick(String placementId) {
    }

    /**
     * The single-argument end callback stays empty, so only the three-argument variant reports
     * completion.
     */
    @Override
    public void onAdEnd(String placementId) {
    }

    @Override
    public void onAdEnd(String placementId, boolean completed, boolean clicked) {
        // completed and clicked are not checked, so an ad closed early counts the same as one
        // watched through; onAdRewarded itself reports nothing.
        this.callback.onAdCompleted(this.item, this.position, this.context);
    }

    @Override
    public void onAdLeftApplication(String placementId) {
    }

    @Override
    public void onAdRewarded(String placementId) {
    }

    @Override
    public void onAdStart(String placementId) {
    }

    @Override
    public void onAdViewed(String placementId) {
    }

    @Override
    public void onError(String placementId, VungleException error) {
    }
}
