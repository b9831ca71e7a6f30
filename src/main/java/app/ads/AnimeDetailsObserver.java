/*
 * Opens the anime details screen for a Media item emitted by an RxJava stream. It uses the context
 * of the held PromptHolder's owner and passes the item under the "movie" extra. Subscription,
 * errors and completion are ignored, so a failed load opens nothing.
 */
package app.ads;

import android.content.Intent;

import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AnimeDetailsObserver implements Observer {
    public final PromptAdapter.PromptHolder host;

    public AnimeDetailsObserver(PromptAdapter.PromptHolder host) {
        this.host = host;
    }

    @Override
    public void onSubscribe(@NotNull Disposable handle) {

    }

    @Override
    public void onNext(@NotNull Object data) {
        // The raw Observer type means whatever is emitted is cast here, and a value that is not a
        // Media throws ClassCastException.
        Media media = (Media) data;
        Intent intent = new Intent(host.owner.context, AnimeDetailsActivity.class);
        intent.putExtra("movie", media);
        host.owner.context.startActivity(intent);
    }

    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
