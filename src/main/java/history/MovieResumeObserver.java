/*
 * Starts MovieDetailsActivity for each Media it receives, passing it as the "movie" extra and
 * using the context of the HistoryAdapter held by the holder.
 */
package history;

import android.content.Intent;

import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.moviedetails.MovieDetailsActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** A history entry's movie, fetched again (ads2 ActionClickListener 10): opens its details screen. */
public final class MovieResumeObserver implements Observer<Media> {
    public final HistoryAdapter.HistoryHolder holder;

    public MovieResumeObserver(HistoryAdapter.HistoryHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onNext(Media media) {
        Intent intent = new Intent(holder.outer.context, MovieDetailsActivity.class);
        intent.putExtra("movie", media);
        holder.outer.context.startActivity(intent);
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    /**
     * An error is swallowed and no screen opens; if more than one onNext arrives, each starts
     * another activity.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
