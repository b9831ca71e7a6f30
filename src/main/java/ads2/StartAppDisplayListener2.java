/*
 * Hands the stored placement, row position and context to the episode-row holder's onAdCompleted
 * as soon as a StartApp ad appears on screen.
 */
package ads2;

import android.content.Context;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import model.AdPlacement;

/**
 * Reports completion to the episode row.
 */
public class StartAppDisplayListener2 implements AdDisplayListener {
    public final MovieStreamsAdapter.MovieStreamsHolder callback;
    public final AdPlacement item;
    public final int position;
    public final Context context;

    public StartAppDisplayListener2(MovieStreamsAdapter.MovieStreamsHolder callback, AdPlacement item, int position, Context context) {
        this.callback = callback;
        this.item = item;
        this.position = position;
        this.context = context;
    }

    @Override
    public void adHidden(Ad ad) {

    }

    @Override
    public void adDisplayed(Ad ad) {
        // Completion is reported on display rather than on hiding, so closing the ad at once still
        // counts; adNotDisplayed reports nothing and leaves the row as it was.
        callback.onAdCompleted(item, position, context);
    }

    @Override
    public void adClicked(Ad ad) {

    }

    @Override
    public void adNotDisplayed(Ad ad) {

    }
}
