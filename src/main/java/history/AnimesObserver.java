/*
 * Observer for one fetched Media: onNext starts AnimeDetailsActivity with it under the "movie"
 * extra through the adapter's context, and the other callbacks do nothing.
 */
package history;

import android.content.Intent;

import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.animes.AnimeDetailsActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Opens the anime fetched for a My List row. */
public final class AnimesObserver implements Observer<Media> {
    public final AnimesAdapter.AnimesHolder holder;

    public AnimesObserver(AnimesAdapter.AnimesHolder holder) {
        this.holder = holder;
    }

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
     * Empty, so a failed fetch leaves the screen as it is, with no message.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
