/*
 * Resumes a stream row after an interstitial closes. One class serves two adapters by storing the
 * holder as an Object together with a kind code. onAdClosed casts the holder back and calls its
 * onAdDismissed with the placement, position and context captured at creation.
 */
package app.ads;

import android.content.Context;

import com.appnext.core.callbacks.OnAdClosed;

import ads2.MovieStreamsAdapter;
import ads2.SeasonStreamsAdapter;
import model.AdPlacement;

/**
 * Appnext interstitial closed in the player's episode list (kind 0) or server list (kind 1): the row goes on
 * with the episode or server it was tapped for.
 */
public final class AppnextCloseListener implements OnAdClosed {
    /**
     * Fixed by the constructor used (0 for the season holder, 1 for the movie holder), so the cast
     * in onAdClosed always matches the stored holder's type.
     */
    public final int kind;
    public final Object holder;
    public final AdPlacement placement;
    public final int position;
    public final Context context;

    public AppnextCloseListener(SeasonStreamsAdapter.SeasonStreamsHolder holder, AdPlacement placement, int position, Context context) {
        this.kind = 0;
        this.holder = holder;
        this.placement = placement;
        this.position = position;
        this.context = context;
    }

    public AppnextCloseListener(MovieStreamsAdapter.MovieStreamsHolder holder, AdPlacement placement, int position, Context context) {
        this.kind = 1;
        this.holder = holder;
        this.placement = placement;
        this.position = position;
        this.context = context;
    }

    @Override
    public void onAdClosed() {
        switch (kind) {
            case 0:
                ((SeasonStreamsAdapter.SeasonStreamsHolder) holder).onAdDismissed(placement, position, context);
                break;
            // Any kind other than 0 lands here; only the two constructors set kind, so this case
            // means 1.
            default:
                ((MovieStreamsAdapter.MovieStreamsHolder) holder).onAdDismissed(placement, position, context);
                break;
        }
    }
}
