/*
 * Handles the reply to an add-to-list request for a featured anime. A result sets the fragment's
 * shared isInWatchlist flag to true and shows a short toast; an error shows its message instead.
 */
package app.ads;

import android.widget.Toast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import watchlist.WatchlistResult;

/** The server has added the featured anime to My List. */
public final class AnimeListAddObserver implements Observer<WatchlistResult> {
    public final DetailFragment.MediaDetailsHolder holder;

    public AnimeListAddObserver(DetailFragment.MediaDetailsHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(WatchlistResult result) {
        holder.fragment.isInWatchlist = true;
        Toast.makeText(holder.fragment.context, "Added To Watchlist", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable e) {
        // String concatenation turns a null message into the text "null" rather than throwing.
        Toast.makeText(holder.fragment.context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
