/*
 * Opens AnimeDetailsActivity with the Media fetched for the info button, the same way
 * AnimeLookupObserver does. The fragment's context both builds the intent and starts the activity,
 * and errors are dropped silently.
 */
package app.ads;

import android.content.Intent;

import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.animes.AnimeDetailsActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Opens the featured anime fetched by id (info button). */
public final class AnimeMediaInfoObserver implements Observer<Media> {
    public final DetailFragment.MediaDetailsHolder holder;

    public AnimeMediaInfoObserver(DetailFragment.MediaDetailsHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Media media) {
        // Each emission starts a new screen, so a source that emitted twice would open the details
        // screen twice.
        Intent intent = new Intent(holder.fragment.context, AnimeDetailsActivity.class);
        intent.putExtra("movie", media);
        holder.fragment.context.startActivity(intent);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
