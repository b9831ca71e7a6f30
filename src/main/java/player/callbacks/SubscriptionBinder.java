/*
 * Subscribes a PlayerViewModel request to an RxJava Observable, sending each item to poster and
 * each error to a PlayerErrorHandler built for the given type, and keeps the subscription in
 * compositeDisposable.
 */
package player.callbacks;

import com.ixbemex.dutafilk21.ui.viewmodels.PlayerViewModel;

import java.util.Objects;

import app.viewmodel.callbacks.MediaLiveDataPoster;
import app.viewmodel.callbacks.PlayerErrorHandler;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

public final class SubscriptionBinder {

    public static void subscribe(PlayerViewModel viewModel,
                                 int type,
                                 Observable source,
                                 MediaLiveDataPoster poster,
                                 CompositeDisposable compositeDisposable) {
        PlayerErrorHandler errorHandler = new PlayerErrorHandler(viewModel, type);
        Objects.requireNonNull(source);
        Action emptyAction = Functions.EMPTY_ACTION;
        // The completion and subscription callbacks are no-ops, and the observer itself is the
        // Disposable.
        LambdaObserver observer = new LambdaObserver<>(poster, errorHandler, emptyAction, Functions.emptyConsumer());
        source.subscribe(observer);
        // Adding it lets clearing the composite cancel the request; if the composite was already
        // disposed, add disposes the observer at once.
        compositeDisposable.add(observer);
    }
}
