/*
 * Receives the Media fetched for a My List row and opens a details screen chosen by the media's
 * type. The title goes under the "movie" extra whichever screen opens.
 */
package lists;

import android.content.Intent;

import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.moviedetails.MovieDetailsActivity;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;

import history.ListAdapter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Opens the title fetched for a My List row: the guest's list holds movies (AccountFragment), so a movie opens as one. */
public final class ListDetailsObserver implements Observer<Media> {
    public final ListAdapter.ListHolder holder;

    public ListDetailsObserver(ListAdapter.ListHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Media media) {
        // Only a type exactly equal to "movie" opens the movie screen. Any other value, including
        // null, opens the series screen; calling equals on the literal keeps a null type from
        // throwing.
        Intent intent = new Intent(holder.outer.context, "movie".equals(media.getType()) ? MovieDetailsActivity.class : SerieDetailsActivity.class);
        intent.putExtra("movie", media);
        holder.outer.context.startActivity(intent);
    }

    /**
     * Errors are dropped, so a failed fetch leaves the list as it was.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
