/*
 * Handles the share and trailer buttons of the serie details screen, chosen by the mode given at
 * construction: 0 shares, and any other value opens the trailer. Sharing builds a plain-text
 * ACTION_SEND intent. The trailer path checks the Wi-Fi-only preference and then either warns or
 * starts TrailerPreviewActivity with the media.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;
import com.ixbemex.dutafilk21.ui.trailer.TrailerPreviewActivity;

import util.AdsReporter;
import util.NetworkUtils;

/** Share (mode 0) and trailer (mode 1) buttons of the serie details screen. */
public final class SerieViewClickListener implements View.OnClickListener {
    public final SerieDetailsActivity activity;
    public final Media media;
    public final int mode;

    public SerieViewClickListener(SerieDetailsActivity activity, Media media, int mode) {
        this.activity = activity;
        this.media = media;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                Intent intent = new Intent(Intent.ACTION_SEND);
                // The message joins share_msg, the serie name in single quotes, the app name and a
                // Play Store listing address that ends in this app's package name.
                intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_msg) + " '" + media.getName() + "' di "
                        + activity.getString(R.string.app_name)
                        + " https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                intent.setType("text/plain");
                activity.startActivity(intent);
                break;
            }
            default: {
                // The Wi-Fi-only setting keeps the trailer off mobile data.
                if (activity.preferences.getBoolean("wifi_check", false) && NetworkUtils.isMobileData(activity)) {
                    // The preference defaults to false, so until the user turns it on, the trailer
                    // opens on any connection.
                    AdsReporter.showWifiWarning(activity);
                } else {
                    Intent intent = new Intent(activity, TrailerPreviewActivity.class);
                    // The Media is passed whole under the key movie, which compiles only because
                    // Media is Parcelable or Serializable.
                    intent.putExtra("movie", media);
                    activity.startActivity(intent);
                }
                break;
            }
        }
    }
}
