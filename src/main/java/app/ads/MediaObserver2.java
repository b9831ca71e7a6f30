/*
 * Decides how a movie is played once its Media arrives from a reactive stream. With no streams, or
 * on an error, it reports the streams as unavailable. Otherwise the branches below are tried in
 * order. A premium item plays at once when e_2.a on the auth manager returns 1. Enabled web view
 * ads show a ten-second ad dialog driven by AdCountdownTimer. The ads-before-play setting routes
 * through playWithAds. Free items play directly, and anything left over reports that premium is
 * required.
 */
package app.ads;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.WindowManager;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Media;

import org.jetbrains.annotations.NotNull;

import dialogs.DialogWindows;
import dialogs.DialogSetup;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import util.AdsReporter;

public class MediaObserver2 implements Observer {

    public final DetailFragment.MediaDetailsHolder holder;

    public MediaObserver2(DetailFragment.MediaDetailsHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    @Override
    public void onNext(@NotNull Object o) {


        Media item = (Media) o;

        // Null and empty stream lists are both rejected before any ad or player path runs.
        if (item.getStreams() == null || item.getStreams().isEmpty()) {
            AdsReporter.showStreamsUnavailable(holder.fragment.context);
            return;
        }

        // The first matching branch wins. For example, with web view ads enabled, a premium item
        // whose e_2.a check returns 0 gets the ad dialog rather than the premium-required message.
        if (item.getPremium() == 1 && com.paypal.pyplcheckout.utils.e_2.a(holder.fragment.authManager) == 1) {
            holder.fragment.playbackHelper.prepare();
            holder.playMovie(item);
        } else if (holder.fragment.settingsManager.getSettings().getWebViewAdsEnabled() == 1) {
            Dialog dialog = new Dialog(holder.fragment.context);
            WindowManager.LayoutParams params = com.paypal.pyplcheckout.home.view.activities.DialogWindowParams.withBackground(0,
                    DialogSetup.prepare(dialog, 1, R.layout.episode_webview, false));
            com.paypal.pyplcheckout.home.view.activities.DialogWindowAttributes.copy(dialog, params);
            params.gravity = Gravity.BOTTOM;
            // -1 is WindowManager.LayoutParams.MATCH_PARENT, so the dialog fills the window's
            // width and height.
            params.width = -1;
            params.height = -1;
            // The timer runs for 10000 ms with a tick every 1000 ms. It gets this observer as
            // owner so it can reach the holder and fragment, and it is stored on the fragment so
            // AdCountdownTimer.onFinish can cancel and clear it.
            CountDownTimer adsTimer = new AdCountdownTimer(this, 10000, 1000, dialog, item);
            adsTimer.start();
            holder.fragment.adsTimer = adsTimer;
            DialogWindows.applyAndShow(dialog, params);
        } else if ((holder.fragment.settingsManager.getSettings().getAdsBeforePlay() == 1 && item.getPremium() != 1 && com.paypal.pyplcheckout.utils.e_2.a(holder.fragment.authManager) == 0)) {
            DetailFragment.MediaDetailsHolder.playWithAds(holder, item, "movie");
        } else if (holder.fragment.settingsManager.getSettings().getAdsBeforePlay() == 0 && item.getPremium() == 0 || com.paypal.pyplcheckout.utils.e_2.a(holder.fragment.authManager) == 1 && item.getPremium() == 0) {
            holder.playMovie(item);
        } else {
            AdsReporter.showPremiumRequired(holder.fragment.context);

        }
    }

    @Override
    public void onError(Throwable e) {
        AdsReporter.showStreamsUnavailable(holder.fragment.context);
    }


    @Override
    public void onComplete() {

    }
}
