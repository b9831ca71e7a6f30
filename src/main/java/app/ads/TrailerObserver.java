/*
 * Takes a loaded Media item and opens TrailerPreviewActivity with it under "movie", then applies
 * an activity transition. When the "wifi_check" preference is on and the device is on mobile data,
 * it shows a Wi-Fi-only notice instead.
 */
package app.ads;

import android.content.Intent;

import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.trailer.TrailerPreviewActivity;

import util.AdsReporter;
import util.NetworkUtils;
import transitions.ActivityTransitions;
import io.reactivex.Observer;
import org.jetbrains.annotations.NotNull;
import io.reactivex.disposables.Disposable;

// Opens the trailer preview unless the "wifi_check" preference blocks it on the current network.
public class TrailerObserver implements Observer<Media> {
    public final DetailFragment.MediaDetailsHolder owner;

    public TrailerObserver(DetailFragment.MediaDetailsHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(Media media) {
        // The preference defaults to false, so with no stored value the trailer opens on any
        // network.
        if (owner.fragment.preferences.getBoolean("wifi_check", false)
                && NetworkUtils.isOnMobileData(owner.fragment.context)) {
            AdsReporter.showWifiOnlyDialog(owner.fragment.context);
        } else {
            Intent intent = new Intent(owner.fragment.context, TrailerPreviewActivity.class);
            intent.putExtra("movie", media);
            owner.fragment.context.startActivity(intent);
            ActivityTransitions.apply(owner.fragment.context);
        }
    }

    /**
     * Errors, subscription and completion are ignored, so a failed load shows nothing to the user.
     */
    @Override public void onError(Throwable e) {}

    @Override public void onComplete() {}

    @Override public void onSubscribe(@NotNull Disposable d) {}
}
