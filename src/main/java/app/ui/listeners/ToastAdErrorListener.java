package app.ui.listeners;

import android.widget.Toast;

import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

/**
 * Only onError acts, by showing the error message as a short toast. The placement id and all other
 * ad events are ignored.
 */
public class ToastAdErrorListener implements PlayAdCallback {
    public final SerieDetailsActivity activity;

    public ToastAdErrorListener(SerieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String placementId, VungleException throwable) {
        // Toast.makeText needs a thread with a Looper, so this callback must arrive on one such as
        // the main thread.
        Toast.makeText(activity, new StringBuilder().append(throwable.getMessage()).toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void creativeId(String s) {

    }

    @Override
    public void onAdEnd(String s, boolean b, boolean b1) {

    }

    @Override
    public void onAdEnd(String s) {

    }

    @Override
    public void onAdStart(String s) {

    }

    @Override
    public void onAdRewarded(String s) {

    }

    @Override
    public void onAdLeftApplication(String s) {

    }

    @Override
    public void onAdViewed(String s) {

    }

    @Override
    public void onAdClick(String s) {

    }
}
