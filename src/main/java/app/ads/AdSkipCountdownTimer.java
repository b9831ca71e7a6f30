/*
 * Runs a countdown while a dialog shows a web page, then plays an episode. On the first tick it
 * configures the dialog's web view and loads a page, and it records this in the owner's shared
 * webViewLoaded flag so later ticks skip the setup. When time runs out it closes the dialog, plays
 * the episode, and clears the owner's flag and stored timer so the next countdown starts fresh.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.model.episode.LatestEpisodes;

import config.AppConfig;
import app.ads.DetailsNavigator.LatestEpisodesHolder2;

public class AdSkipCountdownTimer extends CountDownTimer {
    public final Dialog dialog;
    public final LatestEpisodes episodes;
    public final int index;
    public final LatestEpisodesHolder2 host;

    public AdSkipCountdownTimer(LatestEpisodesHolder2 host, long millisInFuture, long countDownInterval, Dialog dialog, LatestEpisodes episodes, int index) {
        super(millisInFuture, countDownInterval);
        this.host = host;
        this.dialog = dialog;
        this.episodes = episodes;
        this.index = index;
    }

    @Override
    public void onFinish() {
        // The dialog is dismissed first, and only then does the host play the episode at the
        // stored index.
        this.dialog.dismiss();
        host.playEpisode(this.episodes, index);
        // Resetting the shared flag makes the next countdown configure and load its web view
        // again. Without it, later countdowns would skip the setup in onTick.
        this.host.owner.webViewLoaded = false;
        // The owner's stored timer is cancelled and cleared. If that is this same timer, cancel
        // after the finish has no further effect.
        CountDownTimer countDownTimer = this.host.owner.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            this.host.owner.countDownTimer = null;
        }
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "SetTextI18n"})
    public void onTick(long millisUntilFinished) {
        // The web view is set up only once per countdown
        if (!this.host.owner.webViewLoaded) {
            // The dialog's content must contain webViewVideoBeforeAds, or findViewById returns
            // null. JavaScript is enabled but new windows are blocked, and a plain WebViewClient
            // keeps page navigation inside this view.
            WebView mWebView = this.dialog.findViewById(R.id.webViewVideoBeforeAds);
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.setWebViewClient(new WebViewClient());
            WebSettings mWebSettings = mWebView.getSettings();
            mWebSettings.setSupportMultipleWindows(false);
            mWebSettings.setJavaScriptCanOpenWindowsAutomatically(false);
            // A null or empty configured URL falls back to BASE_URL with "webview" appended, so
            // BASE_URL needs its own trailing slash for the path to join correctly.
            if (host.owner.settingsManager.getSettings().getWebViewUrl() == null || host.owner.settingsManager.getSettings().getWebViewUrl().isEmpty()) {
                mWebView.loadUrl(AppConfig.BASE_URL + "webview");
            } else {
                mWebView.loadUrl(host.owner.settingsManager.getSettings().getWebViewUrl());
            }
            this.host.owner.webViewLoaded = true;
        }
    }
}
