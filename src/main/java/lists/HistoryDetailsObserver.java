/*
 * Receives the Media fetched for a history row and opens the anime details screen with it under
 * the "movie" extra. The context comes from the adapter that owns the row, reached through
 * holder.outer.
 */
package lists;

import android.content.Intent;

import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.animes.AnimeDetailsActivity;

import history.HistoryAdapter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Opens the title fetched for a history row. */
public final class HistoryDetailsObserver implements Observer<Media> {
    public final HistoryAdapter.HistoryHolder holder;

    public HistoryDetailsObserver(HistoryAdapter.HistoryHolder holder) {
        this.holder = holder;
    }

    /**
     * The Disposable is not kept, so the fetch cannot be cancelled from this observer.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Media media) {
        Intent intent = new Intent(holder.outer.context, AnimeDetailsActivity.class);
        intent.putExtra("movie", media);
        holder.outer.context.startActivity(intent);
    }

    /**
     * Errors are swallowed: a failed fetch opens nothing and shows no message.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
