/*
 * Adapts SerieDetailViewModel.handleError to an RxJava Consumer, so each error a subscription
 * receives reaches the series detail view model held here.
 */
package app.viewmodel.callbacks;

import com.ixbemex.dutafilk21.ui.viewmodels.SerieDetailViewModel;

import io.reactivex.functions.Consumer;

/**
 * Forwards errors to the series detail view model.
 */
public final class SerieDetailErrorHandler implements Consumer {
    public final SerieDetailViewModel viewModel;
    public final int kind;

    public SerieDetailErrorHandler(SerieDetailViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object item) {
        // The lone default branch means the kind never changes the call.
        switch (this.kind) {
            default -> SerieDetailViewModel.handleError(this.viewModel, (Throwable) item);
        }
    }
}
