/*
 * When the activity's current Facebook native ad loads, fills the activity's native ad layout and
 * registers it for clicks. The listener shares state through the activity's fields:
 * facebookNativeAd is read, while adOptionsView and nativeAdMedia are written. Layout views come
 * from the activity's binding. Error, media download, click and impression callbacks are empty.
 */
package ads;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.ui.animes.AnimeDetailsActivity;

import java.util.ArrayList;

import timber.log.Timber;

public class FacebookNativeAdListener implements NativeAdListener {

    private final AnimeDetailsActivity activity;

    public FacebookNativeAdListener(AnimeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(final Ad ad) {
        // Acts only when the loaded ad is the same object the activity currently holds. A null
        // field or a different ad, such as one from an earlier request, is ignored.
        if (activity.facebookNativeAd == null || activity.facebookNativeAd != ad) {
            return;
        }
        // Clears any earlier view registration before the views are registered again below.
        activity.facebookNativeAd.unregisterView();
        // The AdChoices view is added only when the binding has that container.
        if (activity.binding.adChoicesContainer != null) {
            activity.adOptionsView = new AdOptionsView(activity, activity.facebookNativeAd, activity.binding.nativeAdLayout);
            activity.binding.adChoicesContainer.removeAllViews();
            // Index 0 puts the AdChoices view first. Emptying the container beforehand stops
            // repeated loads from stacking copies.
            activity.binding.adChoicesContainer.addView(activity.adOptionsView, 0);
        }

        // Fill the native ad layout and register its clickable views.
        NativeAd nativeAd = activity.facebookNativeAd;
        View adView = activity.binding.nativeAdLayout;
        // Logs the media aspect ratio at debug level only.
        Timber.d("Aspect ratio of ad: %s", nativeAd.getAspectRatio());
        MediaView adIcon = (MediaView) adView.findViewById(R.id.native_ad_icon);
        TextView adTitle = (TextView) adView.findViewById(R.id.native_ad_title);
        TextView adBody = (TextView) adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
        TextView socialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
        Button callToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);
        // The media view is stored on the activity, and a logger is attached to follow its
        // playback events.
        activity.nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
        activity.nativeAdMedia.setListener(new FacebookMediaViewLogger());
        socialContext.setText(nativeAd.getAdSocialContext());
        callToAction.setText(nativeAd.getAdCallToAction());
        // A missing call to action hides the button but keeps its space.
        callToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        // The title view shows the advertiser name.
        adTitle.setText(nativeAd.getAdvertiserName());
        adBody.setText(nativeAd.getAdBodyText());
        sponsoredLabel.setText(R.string.sponsored);
        // Only the icon, the media view and the button are clickable. The title, body and social
        // context are left out.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(adIcon);
        clickableViews.add(activity.nativeAdMedia);
        clickableViews.add(callToAction);
        // Registers the whole layout, naming the media view and the icon view, with the list above
        // as the views that take clicks.
        nativeAd.registerViewForInteraction(activity.binding.nativeAdLayout, activity.nativeAdMedia, adIcon, clickableViews);
        // Tags each view with the asset it shows, so the SDK can tell the views apart.
        NativeAdBase.NativeComponentTag.tagView(adIcon, NativeAdBase.NativeComponentTag.AD_ICON);
        NativeAdBase.NativeComponentTag.tagView(adTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
        NativeAdBase.NativeComponentTag.tagView(adBody, NativeAdBase.NativeComponentTag.AD_BODY);
        NativeAdBase.NativeComponentTag.tagView(socialContext, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
        NativeAdBase.NativeComponentTag.tagView(callToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

}
