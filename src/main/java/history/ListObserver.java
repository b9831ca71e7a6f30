/*
 * Receives the Media fetched for a My List movie and starts MovieDetailsActivity with it under the
 * "movie" extra, using the adapter context reached through the holder.
 */
package history;

import android.content.Intent;

import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.moviedetails.MovieDetailsActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Opens the movie fetched for a My List row. */
public final class ListObserver implements Observer<Media> {
    public final ListAdapter2.ListHolder2 holder;

    public ListObserver(ListAdapter2.ListHolder2 holder) {
        this.holder = holder;
    }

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
     * Errors and completion are ignored, so a failed fetch leaves the user on the list with no
     * message.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
