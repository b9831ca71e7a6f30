/*
 * Takes one loaded Media item and picks how to start it, checking conditions in order and acting
 * on the first match. An empty first link URL gives a no-stream notice. A premium item starts at
 * once when e_2.a(authManager) returns 1. An enabled WebView ad opens a full-screen dialog driven
 * by WebViewAdTimer. With ads on, a free item goes through showAdsThenStart when e_2.a returns 0.
 * Otherwise free items start directly when ads are off or e_2.a returns 1, and anything left gets
 * the premium notice.
 */
package app.ads;

import android.app.Dialog;
import android.view.Gravity;
import android.view.WindowManager;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Media;

import dialogs.DialogSetup;
import dialogs.DialogWindows;
import util.AdsReporter;
import season.Season;
import model.AdPlacement;
import io.reactivex.Observer;
import org.jetbrains.annotations.NotNull;
import io.reactivex.disposables.Disposable;

// Decides how a media item starts: a missing-link notice, direct playback, a timed WebView ad,
// the ad flow, or a premium notice.
public class MediaObserver implements Observer<Media> {
    public final DetailFragment.MediaDetailsHolder owner;

    public MediaObserver(DetailFragment.MediaDetailsHolder owner) {
        this.owner = owner;
    }

    /**
     * Subscribe and complete are ignored; a failed load is told to the user.
     */
    @Override public void onSubscribe(@NotNull Disposable d) {
    }

    @Override public void onComplete() {
    }

    @Override public void onError(@NotNull Throwable e) {
        AdsReporter.showError(owner.fragment.context);
    }

    @Override
    public void onNext(@NotNull Media media) {
        // A null URL skips this branch while an empty one takes it; a media item with no link
        // groups or no links throws here.
        if (((AdPlacement) ((Season) media.getLinkGroups().get(0)).getLinks().get(0)).getUrl() != null
                && ((AdPlacement) ((Season) media.getLinkGroups().get(0)).getLinks().get(0)).getUrl().isEmpty()) {
            AdsReporter.showNoStreamDialog(this.owner.fragment.context);
        } else if (media.getPremium() == 1
                && com.paypal.pyplcheckout.utils.e_2.a(this.owner.fragment.authManager) == 1) {
            // Cancels the fragment's ads loader before starting, since this path shows no ad.
            this.owner.fragment.adsLoader.cancel();
            this.owner.startMedia(media);
        } else if (this.owner.fragment.settingsManager.getSettings().getAdWebviewEnabled() == 1) {
            Dialog dialog = new Dialog(this.owner.fragment.context);
            WindowManager.LayoutParams layoutParams =
                    com.paypal.pyplcheckout.home.view.activities.DialogWindowParams.withBackground(
                            0,
                            DialogSetup.setUp(dialog, 1, R.layout.episode_webview, false));
            com.paypal.pyplcheckout.home.view.activities.DialogWindowAttributes.copy(dialog, layoutParams);
            layoutParams.gravity = Gravity.BOTTOM;
            // -1 is MATCH_PARENT, so the dialog fills the screen, anchored at the bottom.
            layoutParams.width = -1;
            layoutParams.height = -1;
            // Ten seconds in one-second ticks. The timer loads the ad on its first tick and starts
            // the media when it finishes. The running timer is kept on the fragment in adTimer.
            this.owner.fragment.adTimer = new WebViewAdTimer(this, 10000L, 1000L, dialog, media).start();
            DialogWindows.applyAndShow(dialog, layoutParams);
        } else if (this.owner.fragment.settingsManager.getSettings().getAdsEnabled() == 1 && media.getPremium() != 1
                && com.paypal.pyplcheckout.utils.e_2.a(this.owner.fragment.authManager) == 0) {
            DetailFragment.MediaDetailsHolder.showAdsThenStart(this.owner, media, media.getType());
        } else if (this.owner.fragment.settingsManager.getSettings().getAdsEnabled() == 0 && media.getPremium() == 0) {
            this.owner.startMedia(media);
        } else if (com.paypal.pyplcheckout.utils.e_2.a(this.owner.fragment.authManager) == 1
                && media.getPremium() == 0) {
            this.owner.startMedia(media);
        } else {
            AdsReporter.showPremiumDialog(this.owner.fragment.context);
        }
    }
}
