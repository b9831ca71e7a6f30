/*
 * Receives a fetched Media from an RxJava source and decides how to play it. It checks in the same
 * order as ActionClickListener type 1, but looks for videos in the first episode of the first
 * season and asks e_2.a for the user's value. The outcome is a no-streams notice, direct playback
 * (after the ads controller's load for premium-only media), the watch-to-unlock dialog, or a
 * premium-required notice. A failed fetch shows an error instead.
 */
package ads2;

import android.app.Dialog;
import android.view.WindowManager;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Media;

import dialogs.DialogSetup;
import com.paypal.pyplcheckout.utils.DialogWindowHelper;
import model.AdPlacement;
import io.reactivex.disposables.Disposable;
import season.Season;
import io.reactivex.Observer;
import util.AdsReporter;

import org.jetbrains.annotations.NotNull;

public class MediaPlayCheckSubscriber implements Observer {
    public final AdHost.ViewHolder owner;

    public MediaPlayCheckSubscriber(AdHost.ViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(@NotNull Object item) {
        Media media = (Media) item;
        // Only the first season's first episode is checked. An empty season or episode list throws
        // IndexOutOfBoundsException rather than reaching the no-streams notice.
        if (((AdPlacement) ((Season) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().isEmpty()) {
            AdsReporter.showNoStreamsAvailable(this.owner.outer.context);
        } else if (media.getPremiumOnly() == 1 && com.paypal.pyplcheckout.utils.e_2.a(this.owner.outer.authManager) == 1) {
            this.owner.outer.adsController.load();
            this.owner.outer.playMedia(media);
        } else if (this.owner.outer.settingsManager.getSettings().getWatchAdsToUnlock() == 1 && media.getPremiumOnly() != 1
                && com.paypal.pyplcheckout.utils.e_2.a(this.owner.outer.authManager) == 0) {
            // DialogSetup.prepare receives feature 1, the watch_to_unlock layout and false, the
            // same values that ActionClickListener sets by hand on its dialog.
            final AdHost.ViewHolder host = this.owner;
            final Dialog dialog = new Dialog(host.outer.context);
            final WindowManager.LayoutParams layoutParams = com.paypal.pyplcheckout.home.view.activities.DialogWindowParams.withBackground(0,
                    DialogSetup.prepare(dialog, 1, R.layout.watch_to_unlock, false));
            com.paypal.pyplcheckout.home.view.activities.DialogWindowAttributes.copy(dialog, layoutParams);
            // -2 is WRAP_CONTENT, so the dialog window sizes itself to its layout.
            layoutParams.width = -2;
            layoutParams.height = -2;
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new com.paypal.pyplcheckout.utils.ClickDispatcher2(host, media, dialog));
            dialog.findViewById(R.id.restartApp).setOnClickListener(new com.paypal.pyplcheckout.utils.TargetClickDispatcher(host));
            // The go-pro button gets an ActionClickListener of type 0, which opens settings and
            // then dismisses this dialog.
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ActionClickListener(host, dialog));
            // The close button, the value 29 and the sized params are all handed to
            // DialogWindowHelper in one call, which shows the dialog.
            DialogWindowHelper.showDialogWithListener(dialog, 29, dialog.findViewById(R.id.bt_close), layoutParams);
        } else if (this.owner.outer.settingsManager.getSettings().getWatchAdsToUnlock() == 0 && media.getPremiumOnly() == 0) {
            // With unlock-by-ads off, non-premium media plays with no ad and without asking e_2.a.
            this.owner.outer.playMedia(media);
        } else if (com.paypal.pyplcheckout.utils.e_2.a(this.owner.outer.authManager) == 1 && media.getPremiumOnly() == 0) {
            this.owner.outer.playMedia(media);
        } else {
            // Any combination left, such as premium-only media when e_2.a returns 0, gets the
            // premium-required notice.
            AdsReporter.showPremiumRequired(this.owner.outer.context);
        }
    }

    /**
     * The Disposable is not kept, so this subscription cannot be cancelled from here.
     */
    @Override
    public void onSubscribe(@NotNull Disposable handle) {
    }

    /**
     * A failed fetch is told to the user; completion is ignored.
     */
    @Override
    public void onError(@NotNull Throwable e) {
        AdsReporter.showError(this.owner.outer.context);
    }

    @Override
    public void onComplete() {

    }
}
