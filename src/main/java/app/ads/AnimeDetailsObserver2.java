/*
 * Receives one media item from a reactive stream and opens the anime details screen for it,
 * passing the item under the "movie" extra; subscription, errors and completion are ignored.
 */
package app.ads;

import android.content.Intent;

import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class AnimeDetailsObserver2 implements Observer {

    public final LatestEpisodesAdapter.LatestEpisodesHolder holder;

    public AnimeDetailsObserver2(LatestEpisodesAdapter.LatestEpisodesHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    @Override
    public void onNext(@NotNull Object o) {
        // The cast assumes each emitted value is a Media; any other type throws ClassCastException
        // here.
        Media object = (Media) o;

        Intent intent = new Intent(holder.adapter.context, AnimeDetailsActivity.class);
        intent.putExtra("movie", object);
        holder.adapter.context.startActivity(intent);

    }

    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }


}
