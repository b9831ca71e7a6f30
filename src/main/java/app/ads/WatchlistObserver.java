/*
 * Observes a watchlist request and shows a short toast in the detail fragment's context for each
 * emitted result. Subscription, completion and errors take no action.
 */
package app.ads;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import watchlist.WatchlistResult;

public class WatchlistObserver implements Observer<WatchlistResult> {
    public final DetailFragment.MediaDetailsHolder owner;

    public WatchlistObserver(DetailFragment.MediaDetailsHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(@NotNull WatchlistResult response) {
        // The same text is shown for every result, whatever the response contains.
        Toast.makeText(owner.fragment.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(@NotNull Throwable e) {
    }
}
