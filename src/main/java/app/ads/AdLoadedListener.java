package app.ads;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

// Appnext OnAdLoaded callback that takes no action.
public final class AdLoadedListener implements OnAdLoaded {
    /**
     * These are shared instances. The index only tells them apart, since adLoaded ignores it.
     */
    public static final AdLoadedListener PROMPT = new AdLoadedListener(0);
    public static final AdLoadedListener MOVIE = new AdLoadedListener(1);
    public final int index;

    public AdLoadedListener(int index) {
        this.index = index;
    }

    @Override
    public final void adLoaded(String placementId, AppnextAdCreativeType creativeType) {
        // Nothing to do when the ad has loaded.
    }
}
