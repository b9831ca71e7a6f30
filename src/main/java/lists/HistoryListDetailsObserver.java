/*
 * Receives the Media fetched for a history list row and opens the movie details screen with it
 * under the "movie" extra. The holder's outer adapter supplies the context that starts the
 * activity.
 */
package lists;

import android.content.Intent;

import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.moviedetails.MovieDetailsActivity;

import history.HistoryListAdapter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Opens the movie fetched for a history row. */
public final class HistoryListDetailsObserver implements Observer<Media> {
    public final HistoryListAdapter.HistoryListHolder holder;

    public HistoryListDetailsObserver(HistoryListAdapter.HistoryListHolder holder) {
        this.holder = holder;
    }

    /**
     * The subscription is not stored, so nothing here can dispose the request.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Media media) {
        Intent intent = new Intent(holder.outer.context, MovieDetailsActivity.class);
        intent.putExtra("movie", media);
        holder.outer.context.startActivity(intent);
    }

    /**
     * A failed fetch is ignored: no screen opens and the user sees nothing.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
