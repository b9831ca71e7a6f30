/*
 * Opens the serie details screen for a Media item emitted by an RxJava stream and passes the item
 * under the "movie" extra. The two constructors differ only in which holder supplies the context,
 * which is read once at construction and kept. Subscription, errors and completion are ignored, so
 * a failed load opens nothing.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;

import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import app.ads.DetailsNavigator.LatestEpisodesHolder2;

public class SerieDetailsObserver implements Observer {
    /**
     * Captured when the observer is created, so the owner's context is fixed before any item
     * arrives.
     */
    public final Context context;

    public SerieDetailsObserver(LatestEpisodesHolder2 host) {
        this.context = host.owner.context;
    }

    // the home row of the latest anime and serie episodes opens its series through this too (ActionClickListener 8)
    public SerieDetailsObserver(PromptAdapter.PromptHolder host) {
        this.context = host.owner.context;
    }

    @Override
    public void onSubscribe(@NotNull Disposable handle) {

    }

    @Override
    public void onNext(@NotNull Object data) {
        // The raw Observer type means any emission is cast here, and a value that is not a Media
        // throws ClassCastException.
        Media media = (Media) data;
        Intent intent = new Intent(context, SerieDetailsActivity.class);
        intent.putExtra("movie", media);
        context.startActivity(intent);
    }

    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
