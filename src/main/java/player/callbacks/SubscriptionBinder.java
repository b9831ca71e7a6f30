package player.callbacks;

import com.ixbemex.dutafilk21.ui.viewmodels.PlayerViewModel;

import java.util.Objects;

import app.viewmodel.callbacks.MediaLiveDataPoster;
import app.viewmodel.callbacks.PlayerErrorHandler;

public final class SubscriptionBinder {

    /**
     * poster receives each value, and type reaches only the error handler. Adding the subscriber
     * to compositeDisposable lets it be disposed together with the view model's other
     * subscriptions.
     */
    public static void subscribe(PlayerViewModel viewModel,
                                 int type,
                                 wi.h_2 source,
                                 MediaLiveDataPoster poster,
                                 xi.a_2 compositeDisposable) {
        PlayerErrorHandler errorHandler = new PlayerErrorHandler(viewModel, type);
        // A null source fails here, before anything subscribes.
        Objects.requireNonNull(source);
        zi.a_2 emptyAction = bj.a_2.c;
        dj.d_2 observer = new dj.d_2<>(poster, errorHandler, emptyAction, bj.a_2.d);
        source.b(observer);
        compositeDisposable.b(observer);
    }
}
