/*
 * Handles the reply to a remove-from-list request for a featured anime, as the counterpart of
 * AnimeListAddObserver. A result clears the fragment's shared isInWatchlist flag and shows a
 * toast; an error shows its message.
 */
package app.ads;

import android.widget.Toast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import watchlist.WatchlistResult;

/** The server has taken the featured anime off My List. */
public final class AnimeListRemoveObserver implements Observer<WatchlistResult> {
    public final DetailFragment.MediaDetailsHolder holder;

    public AnimeListRemoveObserver(DetailFragment.MediaDetailsHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(WatchlistResult result) {
        // The flag changes only on a successful emission, so a failed request leaves the row's
        // list state as it was.
        holder.fragment.isInWatchlist = false;
        Toast.makeText(holder.fragment.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(holder.fragment.context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
