/*
 * A single object handles three kinds of callback for AnimeDetailsActivity: cast state changes,
 * dismissal of the introductory overlay, and a loaded AdMob native ad. All of its work goes
 * through the activity's own fields: introductoryOverlay, admobNativeAd and binding. The listener
 * stores nothing else. A loaded native ad is inflated into a fresh view, filled asset by asset,
 * and then swapped into the activity's ad container. Any ad it replaces is destroyed.
 */
package ads;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.ui.animes.AnimeDetailsActivity;

public final class AnimeDetailsCastListener implements CastStateListener, IntroductoryOverlay.OnOverlayDismissedListener, NativeAd.OnNativeAdLoadedListener {

    /**
     * The activity whose fields this listener reads and replaces.
     */
    private final AnimeDetailsActivity activity;

    public AnimeDetailsCastListener(AnimeDetailsActivity activity, int ignoredKind) {
        this.activity = activity;
    }

    @Override
    public void onOverlayDismissed() {
        // Clears the activity's reference once the user has closed the overlay.
        activity.introductoryOverlay = null;
    }

    @Override
    public final void onCastStateChanged(int castState) {
        // Every cast state except NO_DEVICES_AVAILABLE asks the activity to show the overlay. That
        // includes NOT_CONNECTED, CONNECTING and CONNECTED. Whether the overlay appears again is
        // left to the activity.
        if (castState != CastState.NO_DEVICES_AVAILABLE) {
            activity.showIntroductoryOverlay();
        }
    }

    @Override
    public void onNativeAdLoaded(final NativeAd nativeAd) {

        // A late callback can arrive after the screen is gone, so the ad is destroyed here instead
        // of being kept.
        if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
            // If this Activity or FragmentManager has been closed or is in the process of changing
            // configuration, destroy the NativeAd then return immediately to avoid leaks.
            nativeAd.destroy();
            return;
        }

        // Only one native ad is held at a time. The previous ad is destroyed before the new one
        // replaces it on the activity.
        if (activity.admobNativeAd != null) {
            activity.admobNativeAd.destroy();
        }
        activity.admobNativeAd = nativeAd;

        // Inflated with no parent. The view is attached to the container only at the end, after it
        // is fully filled.
        final NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_unified, null);
        // Sets the text, images and the native ad into the ad view.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        // Each asset view is registered with the NativeAdView before setNativeAd is called, so the
        // SDK knows which view shows which asset.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // Headline and media are set without a null check. The optional assets below are each
        // checked.
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        // A missing optional asset is made INVISIBLE, so it keeps its space in the layout.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            // Unlike the other optional assets, a missing icon is made GONE, so its space
            // collapses.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        // The rating arrives as a Double and is converted with floatValue for the RatingBar.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Called last, once every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);

        // Emptying the container first means it holds only the newest ad view.
        activity.binding.admobNativeAdContainer.removeAllViews();
        activity.binding.admobNativeAdContainer.addView(adView);
    }
}
