package app.ads;

import com.appnext.core.callbacks.OnAdOpened;

// Appnext OnAdOpened callback that takes no action.
public final class AdOpenedListener implements OnAdOpened {
    /**
     * These are shared instances. The index only tells them apart, since adOpened ignores it.
     */
    public static final AdOpenedListener PROMPT = new AdOpenedListener(0);
    public static final AdOpenedListener MOVIE = new AdOpenedListener(1);
    public final int index;

    public AdOpenedListener(int index) {
        this.index = index;
    }

    @Override
    public final void adOpened() {
        // Nothing to do when the ad is opened.
    }
}
