/*
 * Opens the serie details screen with the Media emitted by the fetch, sent as the "movie" extra.
 * The context comes from the fragment reached through the holder.
 */
package app.ads;

import android.content.Intent;

import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Opens the featured serie fetched by id. */
public final class FeaturedMediaObserver implements Observer<Media> {
    /**
     * Gives access to the fragment whose context starts the details screen.
     */
    public final DetailFragment.MediaDetailsHolder holder;

    public FeaturedMediaObserver(DetailFragment.MediaDetailsHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Media media) {
        Intent intent = new Intent(holder.fragment.context, SerieDetailsActivity.class);
        intent.putExtra("movie", media);
        holder.fragment.context.startActivity(intent);
    }

    /**
     * A failed fetch is ignored, so the screen stays as it is and no message appears.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
