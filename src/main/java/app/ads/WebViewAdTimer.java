/*
 * CountDownTimer that drives the pre-play WebView ad dialog built by MediaObserver. The first tick
 * fills the dialog's WebView with the configured ad page. When the countdown finishes, it
 * dismisses the dialog, starts the media and clears the fragment's webAdShown flag and adTimer
 * reference. The shared webAdShown flag keeps later ticks from reloading the page.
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

// Shows a WebView ad in the dialog on the first tick and starts the media when the countdown ends.
public class WebViewAdTimer extends CountDownTimer {
    public final MediaObserver owner;
    public final Dialog dialog;
    public final Media media;

    public WebViewAdTimer(MediaObserver mediaObserver, long millisInFuture, long countDownInterval,
                          Dialog dialog, Media media) {
        super(millisInFuture, countDownInterval);
        this.owner = mediaObserver;
        this.dialog = dialog;
        this.media = media;
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
        owner.owner.startMedia(media);
        owner.owner.fragment.webAdShown = false;
        // The countdown is already over here, so cancel only ensures nothing stays running; the
        // reference is then dropped.
        if (owner.owner.fragment.adTimer != null) {
            owner.owner.fragment.adTimer.cancel();
            owner.owner.fragment.adTimer = null;
        }
    }

    @SuppressLint({"SetTextI18n"})
    @Override
    public void onTick(long millisUntilFinished) {
        // Loads only while the fragment's webAdShown is false, so the page loads once per
        // countdown; onFinish sets the flag back to false for the next ad.
        if (!owner.owner.fragment.webAdShown) {
            WebView webView = dialog.findViewById(R.id.webViewVideoBeforeAds);
            // JavaScript is enabled, but the settings below stop the page from opening extra
            // windows.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            WebSettings webSettings = webView.getSettings();
            webSettings.setSupportMultipleWindows(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
            // A null or empty configured URL falls back to AppConfig.baseUrl followed by
            // "webview".
            if (owner.owner.fragment.settingsManager.getSettings().getAdWebviewUrl() != null
                    && !owner.owner.fragment.settingsManager.getSettings().getAdWebviewUrl().isEmpty()) {
                webView.loadUrl(owner.owner.fragment.settingsManager.getSettings().getAdWebviewUrl());
            } else {
                webView.loadUrl(AppConfig.baseUrl + "webview");
            }
            owner.owner.fragment.webAdShown = true;
        }
    }
}
