/*
 * Builds the native ad view when AdMob delivers a native ad for the serie details screen. It
 * inflates the unified ad layout and registers the media, headline, body and call-to-action views
 * with the ad view. It then fills those views from the ad and replaces whatever the screen's
 * native ad container held.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;

/** Puts a loaded AdMob native ad (layout ad_unified) into the serie details screen's native ad container. */
public class AdmobNativeLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final SerieDetailsActivity activity;
    public final int kind;

    public AdmobNativeLoadedListener(SerieDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // A screen that is already gone cannot show the ad, so the ad is destroyed here to release
        // it.
        if (activity.isDestroyed() || activity.isFinishing()) {
            nativeAd.destroy();
            return;
        }
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        // Each asset view is registered before setNativeAd, so the SDK tracks clicks and
        // impressions on these views.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        // An optional asset that the ad lacks is hidden with INVISIBLE, which keeps its space, so
        // the layout does not shift.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        adView.setNativeAd(nativeAd);
        // The container is cleared first, so a later load replaces the earlier ad instead of
        // stacking a second one.
        activity.binding.nativeAdContainer.removeAllViews();
        activity.binding.nativeAdContainer.addView(adView);
    }
}
