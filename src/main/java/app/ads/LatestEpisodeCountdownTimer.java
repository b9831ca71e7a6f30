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

/**
 * Works like AdCountdownTimer but for a latest episode. The launch flag and timer are kept on the
 * adapter instead of a fragment.
 */
public class LatestEpisodeCountdownTimer extends CountDownTimer {
    public final LatestEpisodesAdapter.LatestEpisodesHolder holder;
    public final Dialog dialog;
    public final LatestEpisodes episode;

    public LatestEpisodeCountdownTimer(LatestEpisodesAdapter.LatestEpisodesHolder holder, long millisInFuture, long countDownInterval, Dialog dialog, LatestEpisodes episode) {
        super(millisInFuture, countDownInterval);
        this.holder =holder;

        this.dialog = dialog;
        this.episode = episode;
    }

    @Override
    @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
    public void onTick(long millis) {
        // The adapter's flag keeps repeated ticks from loading the ad more than once per
        // countdown.
        if (!holder.adapter.webViewLaunched) {
            WebView iframeAds = dialog.findViewById(R.id.webViewVideoBeforeAds);
            iframeAds.getSettings().setJavaScriptEnabled(true);
            iframeAds.setWebViewClient(new WebViewClient());
            WebSettings webViewAds = iframeAds.getSettings();
            webViewAds.setSupportMultipleWindows(false);
            webViewAds.setJavaScriptCanOpenWindowsAutomatically(false);
            if (holder.adapter.settingsManager.getSettings().getAdWebViewUrl() != null && !holder.adapter.settingsManager.getSettings().getAdWebViewUrl().isEmpty()) {
                iframeAds.loadUrl(holder.adapter.settingsManager.getSettings().getAdWebViewUrl());
            } else {
                // With no ad URL configured, the base URL plus "webview" is loaded.
                iframeAds.loadUrl(AppConfig.baseUrl + "webview");
            }
            holder.adapter.webViewLaunched = true;
        }
    }


    @Override
    public void onFinish() {

        dialog.dismiss();

        holder.playEpisode(episode);
        // The flag is reset after playback starts so the next countdown loads the ad again.
        // Clearing adsTimer drops the adapter's reference to this timer.
        holder.adapter.webViewLaunched = false;
        if (holder.adapter.adsTimer != null) {
            holder.adapter.adsTimer.cancel();
            holder.adapter.adsTimer = null;
        }

    }

}
