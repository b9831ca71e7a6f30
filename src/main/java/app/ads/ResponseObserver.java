/*
 * Stores the iframe list from an IframesResponse on the holder's adapter, replacing any previous
 * list. Errors and completion are ignored, so a failed request leaves the old list in place.
 */
package app.ads;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import responses.IframesResponse;

public class ResponseObserver implements Observer {

    public final LatestEpisodesAdapter.LatestEpisodesHolder holder;

    public ResponseObserver(LatestEpisodesAdapter.LatestEpisodesHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    @Override
    public void onNext(@NotNull Object o) {
        // The value is expected to be an IframesResponse; any other type throws
        // ClassCastException.
        IframesResponse iframesResponse = (IframesResponse) o;
        holder.adapter.iframes = iframesResponse.getIframes();

    }

    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {


    }
}
