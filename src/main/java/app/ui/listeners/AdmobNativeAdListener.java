/*
 * Holds the serie details screen for the AdMob loader's ad events. It overrides none of them, so
 * load, click and failure events keep the base listener's default behavior.
 */
package app.ui.listeners;

import com.google.android.gms.ads.AdListener;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;

/** The AdMob native ad loader's listener on the serie details screen; the ad itself arrives through AdmobNativeLoadedListener. */
public class AdmobNativeAdListener extends AdListener {
    public final SerieDetailsActivity activity;

    public AdmobNativeAdListener(SerieDetailsActivity activity) {
        this.activity = activity;
    }
}
