/*
 * Reports the result of a server-side serie removal from My List as a short toast in the adapter's
 * context; onSubscribe and onComplete do nothing.
 */
package adapters;

import android.widget.Toast;

import history.ListAdapter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import watchlist.WatchlistResult;

/** The server's answer to taking a serie off My List: a short toast; the row list refreshes on its own. */
public final class ListAdapterCallback implements Observer<WatchlistResult> {
    public final ListAdapter.ListHolder holder;

    public ListAdapterCallback(ListAdapter.ListHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(WatchlistResult result) {
        // Any result counts as success; the contents of the result are never read.
        Toast.makeText(holder.adapter.context, "Removed From List", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable e) {
        // String concatenation turns a null message into the text null instead of throwing.
        Toast.makeText(holder.adapter.context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
