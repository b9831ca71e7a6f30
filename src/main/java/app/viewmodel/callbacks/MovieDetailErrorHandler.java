/*
 * Adapts MovieDetailViewModel.handleError to an RxJava Consumer, so each error a subscription
 * receives reaches the movie detail view model held here.
 */
package app.viewmodel.callbacks;

import com.ixbemex.dutafilk21.ui.viewmodels.MovieDetailViewModel;

import io.reactivex.functions.Consumer;

/**
 * Forwards errors to the movie detail view model.
 */
public final class MovieDetailErrorHandler implements Consumer {
    public final MovieDetailViewModel viewModel;
    public final int kind;

    public MovieDetailErrorHandler(MovieDetailViewModel viewModel, int kind) {
        this.kind = kind;
        switch (kind) {
            default -> this.viewModel = viewModel;
        }
    }

    @Override
    public void accept(Object item) {
        // Only a default branch exists, so the kind never alters the call.
        switch (this.kind) {
            default -> MovieDetailViewModel.handleError(this.viewModel, (Throwable) item);
        }
    }
}
