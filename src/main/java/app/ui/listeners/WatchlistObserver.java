/*
 * RxJava observer for removal from the watchlist. Each emitted item shows a confirmation toast and
 * switches the favourite button back to the add icon. The emitted value is not read, and errors
 * and completion are ignored, so a failed removal leaves the button unchanged.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WatchlistObserver implements Observer {
    public final SerieDetailsActivity activity;

    public WatchlistObserver(SerieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    @Override
    public void onNext(@NotNull Object result) {

        Toast.makeText(activity, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
        activity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
    }

    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
