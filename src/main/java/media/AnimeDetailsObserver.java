/*
 * Opens the anime details screen with the Media fetched after a MediaAdapter tap, passing it as
 * the "movie" extra. If the fetch fails, an error is reported through AdsReporter using the same
 * context.
 */
package media;

import android.content.Intent;

import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.animes.AnimeDetailsActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import util.AdsReporter;

/** The fetched details of a anime tapped in MediaAdapter: its screen opens with them. */
public class AnimeDetailsObserver implements Observer<Media> {
    public final MediaAdapter.StreamLauncherTwo holder;

    public AnimeDetailsObserver(MediaAdapter.StreamLauncherTwo holder) {
        this.holder = holder;
    }

    /**
     * The subscription is ignored, so the request cannot be cancelled from here.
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

    @Override
    public void onError(Throwable e) {
        // Unlike the history observers, a failed fetch is not silent: the adapter's context is
        // handed to AdsReporter.showError.
        AdsReporter.showError(holder.outer.context);
    }

    @Override
    public void onComplete() {
    }
}
