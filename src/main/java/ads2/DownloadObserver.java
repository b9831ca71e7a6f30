/*
 * Receives a Media from an RxJava stream and decides whether the tapped movie plays at once or
 * behind the unlock dialog. The test passes the adapter's adSettings to e_2.a and reads the
 * provider's watchAdsToUnlock flag. A result of 1 from the first, or a flag other than 1, goes
 * straight to MediaAdsAdapter.playMedia. Otherwise it builds a title-less watch_to_unlock dialog,
 * and each of its four buttons gets its own listener that shares this holder and the dialog.
 */
package ads2;

import android.app.Dialog;
import android.view.Window;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.paypal.pyplcheckout.utils.ClickDispatcher2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The details of a movie picked in the player's list: a premium user, or anyone when watching ads does not unlock
 * titles, plays it there; others get the unlock dialog (its ad is ClickDispatcher2 mode 17, Go Pro ActionClickListener 28).
 */
public final class DownloadObserver implements Observer<Media> {
    public final MediaAdsAdapter.MediaViewHolder holder;

    public DownloadObserver(MediaAdsAdapter.MediaViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Media media) {
        // The adapter supplies the settings, provider and context that both branches need.
        MediaAdsAdapter adapter = holder.adapter;
        if (com.paypal.pyplcheckout.utils.e_2.a(adapter.adSettings) == 1
                || adapter.providerSettings.getSettings().getWatchAdsToUnlock() != 1) {
            MediaAdsAdapter.playMedia(adapter, media);
            return;
        }
        // requestWindowFeature has to run before setContentView, because Android rejects window
        // features once content is set.
        Dialog dialog = new Dialog(adapter.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.watch_to_unlock);
        dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new ClickDispatcher2(holder, media, dialog));
        dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ads.ActionClickListener(holder, dialog));
        dialog.findViewById(R.id.restartApp).setOnClickListener(new com.paypal.pyplcheckout.utils.TargetClickDispatcher(holder));
        // Close only dismisses the dialog. The movie is neither played nor remembered.
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Errors from the fetch are dropped, so the tap gets no visible response.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
