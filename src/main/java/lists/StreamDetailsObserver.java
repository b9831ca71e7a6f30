/*
 * Receives the Media fetched for a My List stream row and opens the streaming details screen with
 * it under the "movie" extra. The context comes from the owning adapter through holder.outer.
 */
package lists;

import android.content.Intent;

import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.streaming.StreamingetailsActivity;

import history.StreamAdapter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Opens the live stream fetched for a My List row. */
public final class StreamDetailsObserver implements Observer<Media> {
    public final StreamAdapter.StreamHolder holder;

    public StreamDetailsObserver(StreamAdapter.StreamHolder holder) {
        this.holder = holder;
    }

    /**
     * The Disposable is discarded, so this observer cannot cancel the fetch.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Media media) {
        Intent intent = new Intent(holder.outer.context, StreamingetailsActivity.class);
        intent.putExtra("movie", media);
        holder.outer.context.startActivity(intent);
    }

    /**
     * A failed fetch is swallowed: nothing opens and no error is shown.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
