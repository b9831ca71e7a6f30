/*
 * Binds a loaded Facebook native ad into the serie details screen's ad layout. When the SDK
 * reports a load, the listener checks that the ad is the one the activity currently holds. It then
 * releases the earlier view binding, copies the ad's texts into the layout's views, and registers
 * the layout so the icon, media and call-to-action button take clicks. Media downloads, errors,
 * clicks and impressions are ignored.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;

import java.util.ArrayList;

/**
 * Fills the serie details screen's Facebook native ad layout when the activity's current native ad
 * has loaded; any other ad (the banner shares this listener) is left alone.
 */
public class FacebookNativeAdListener implements NativeAdListener {
    private final SerieDetailsActivity activity;

    public FacebookNativeAdListener(SerieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Any Ad other than the activity's current native ad stops here, so the layout is only
        // ever filled from the ad the activity holds now.
        if (activity.facebookNativeAd == null || activity.facebookNativeAd != ad) {
            return;
        }
        NativeAd nativeAd = activity.facebookNativeAd;
        // Drops the views registered for this ad before the new registration below.
        nativeAd.unregisterView();
        View adView = activity.binding.nativeAdLayout;
        MediaView adIcon = adView.findViewById(R.id.native_ad_icon);
        MediaView adMedia = adView.findViewById(R.id.native_ad_media);
        TextView adTitle = adView.findViewById(R.id.native_ad_title);
        TextView adBody = adView.findViewById(R.id.native_ad_body);
        TextView socialContext = adView.findViewById(R.id.native_ad_social_context);
        Button callToAction = adView.findViewById(R.id.native_ad_call_to_action);
        adTitle.setText(nativeAd.getAdvertiserName());
        adBody.setText(nativeAd.getAdBodyText());
        socialContext.setText(nativeAd.getAdSocialContext());
        callToAction.setText(nativeAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        callToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(adIcon);
        clickableViews.add(adMedia);
        clickableViews.add(callToAction);
        // adMedia and adIcon serve as the media and icon views. Only the three views in the list
        // react to taps; the title, body and social context are not in it.
        nativeAd.registerViewForInteraction(adView, adMedia, adIcon, clickableViews);
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
