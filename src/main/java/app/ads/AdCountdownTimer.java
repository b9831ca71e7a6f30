/*
 * Runs the countdown shown before a movie plays. On the first tick it loads an ad page into the
 * dialog's web view, and when the countdown ends it closes the dialog and starts the media. It
 * shares two things with the fragment reached through the owner's holder: the webViewLaunched
 * flag, so the page loads once per countdown, and the adsTimer reference, which is cleared once
 * the countdown is done.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Media;

import config.AppConfig;

public class AdCountdownTimer extends CountDownTimer {
    public final MediaObserver2 owner;
    public final Dialog dialog;
    public final Media media;

    public AdCountdownTimer(MediaObserver2 owner, long millisInFuture, long countDownInterval, Dialog dialog, Media media) {
        super(millisInFuture, countDownInterval);

        this.owner = owner;
        this.dialog = dialog;
        this.media = media;

    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onTick(long millis) {
        // Every tick runs this check, but the flag set at the end of the block means the web view
        // setup and page load happen only on the first tick after a reset; later ticks do nothing.
        if (!owner.holder.fragment.webViewLaunched) {
            WebView iframeAds = dialog.findViewById(R.id.webViewVideoBeforeAds);
            iframeAds.getSettings().setJavaScriptEnabled(true);
            iframeAds.setWebViewClient(new WebViewClient());
            WebSettings webViewAds = iframeAds.getSettings();
            webViewAds.setSupportMultipleWindows(false);
            webViewAds.setJavaScriptCanOpenWindowsAutomatically(false);
            // A configured, non-empty ad URL is used first; a null or empty one falls back to the
            // base URL followed by "webview".
            if (owner.holder.fragment.settingsManager.getSettings().getAdWebViewUrl() != null && !owner.holder.fragment.settingsManager.getSettings().getAdWebViewUrl().isEmpty()) {
                iframeAds.loadUrl(owner.holder.fragment.settingsManager.getSettings().getAdWebViewUrl());
            } else {
                iframeAds.loadUrl(AppConfig.baseUrl + "webview");
            }
            owner.holder.fragment.webViewLaunched = true;
        }
    }

    @Override
    public void onFinish() {

        // Android's CountDownTimer does not call onFinish after cancel(), so a countdown stopped
        // early leaves the dialog open and the movie unplayed.
        dialog.dismiss();

        owner.holder.playMovie(media);
        owner.holder.fragment.webViewLaunched = false;
        if (owner.holder.fragment.adsTimer != null) {
            owner.holder.fragment.adsTimer.cancel();
            owner.holder.fragment.adsTimer = null;
        }

    }

}
