/*
 * Handles a click on an anime details screen, where the action code picks the behaviour: action 0
 * shares the media title with the app name and a store link built from the package name. Any other
 * action starts streaming the media's link, quality, filename and provider. Before streaming, the
 * "wifi_check" preference and the mobile-data check can divert the click to a warning instead. The
 * activity, media and action are fixed when the listener is built.
 */
package ads;

import android.content.Intent;
import android.view.View;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.animes.AnimeDetailsActivity;

import util.AdsReporter;
import util.CastHelper;
import util.NetworkUtils;

public final  class AnimeDetailsClickListener implements View.OnClickListener {

    public final AnimeDetailsActivity activity;
    public final Media media;
    public final int action;
    public AnimeDetailsClickListener(AnimeDetailsActivity activity, Media media, int action) {
        this.action = action;
        this.activity = activity;
        this.media = media;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects sharing; every other action value, whatever it is, falls to streaming.
        switch (action) {
            case 0:
            AnimeDetailsActivity activity = this.activity;
            Media media = this.media;

                // Share the media title together with the app's store link
                String packageName = activity.getApplication().getPackageName();
                // The message is the share text, the quoted title, "di", the app name and the
                // store URL, all sent as plain text.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT",
                        activity.getResources().getString(R.string.share_msg) + " '" + media.getTitle() + "' di "
                        + activity.getResources().getString(R.string.app_name)
                        + " https://play.google.com/store/apps/details?id=" + packageName);
                intent.setType("text/plain");
                activity.startActivity(intent);
                return;
            default:
                // The locals declared under case 0 are in scope here but unassigned when control
                // jumps to default, so they must be assigned again.
                activity = this.activity;
                media = this.media;

                String str = media.getLink();
                String quality = media.getQuality();
                String filename = media.getFilename();
                String providerId = media.getProviderId();

                // The preference defaults to false when unset, so streaming goes ahead on mobile
                // data unless the user has turned the check on.
                if (activity.sharedPreferences.getBoolean("wifi_check", false) && NetworkUtils.isMobileData(activity)) {
                    AdsReporter.showWifiWarning(activity);
                } else {
                    CastHelper.startStreaming(activity, str, quality, filename, activity.playbackConfig, providerId);
                }

        }
    }
}
