/*
 * Gets a fetched anime's full Media and chooses one of four outcomes from two values: the media's
 * premium flag and the signed-in user's premium value. The tests run in order. A premium title
 * with a premium user plays. A user value of 0 with a non-premium title and watch-to-unlock on
 * gets the unlock dialog. A title flag of 0 plays. Anything else reports that premium is required.
 */
package ads2;

import android.app.Dialog;
import android.view.Window;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Media;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import util.AdsReporter;

/**
 * An anime of the player's anime list, fetched with its seasons (ads.ActionClickListener 26): the
 * same play-or-unlock decision as MediaPlayCheckSubscriber, on the list's row.
 */
public final class MediaDetailsObserver implements Observer<Media> {
    public final SettingsAdapter.SettingsHolder holder;
    public final Media movie;

    public MediaDetailsObserver(SettingsAdapter.SettingsHolder holder, Media movie) {
        this.holder = holder;
        this.movie = movie;
    }

    @Override
    public void onNext(Media media) {
        int premium = holder.outer.authManager.getUserInfo().getPremium();
        // Example: title 1 and user 1 plays here. Title 1 and user 0 fails this test and the next
        // one, which needs a title other than 1, and fails the third, which needs 0, so it ends in
        // showPremiumRequired.
        if (media.getPremium() == 1 && premium == 1) {
            holder.playMedia(media);
        } else if (holder.outer.providerSettings.getSettings().getWatchAdsToUnlock() == 1 && media.getPremium() != 1 && premium == 0) {
            Dialog dialog = new Dialog(holder.outer.context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.watch_to_unlock);
            // Back presses and outside taps are ignored, so one of the dialog's buttons has to
            // close it.
            dialog.setCancelable(false);
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new com.paypal.pyplcheckout.utils.ClickDispatcher2(holder, media, dialog));
            dialog.findViewById(R.id.restartApp).setOnClickListener(new com.paypal.pyplcheckout.utils.TargetClickDispatcher(holder));
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new app.ui.click.ActionClickListener(holder, dialog));
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 0));
            dialog.show();
        } else if (media.getPremium() == 0) {
            // A free title reaches this branch for a premium user or when watch-to-unlock is off.
            holder.playMedia(media);
        } else {
            AdsReporter.showPremiumRequired(holder.outer.context);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
