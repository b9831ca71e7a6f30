/*
 * Receives the Media fetched for a locally stored My List series and opens SerieDetailsActivity
 * with it under the "movie" extra, through the SeriesListAdapter's context.
 */
package history;

import android.content.Intent;

import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Opens the serie fetched for a My List row. */
public final class SeriesObserver implements Observer<Media> {
    public final SeriesListAdapter.SeriesListHolder holder;

    public SeriesObserver(SeriesListAdapter.SeriesListHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    /**
     * Each value received starts its own activity.
     */
    @Override
    public void onNext(Media media) {
        Intent intent = new Intent(holder.outer.context, SerieDetailsActivity.class);
        intent.putExtra("movie", media);
        holder.outer.context.startActivity(intent);
    }

    /**
     * A failure is dropped without a message, and the user stays on the list.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
