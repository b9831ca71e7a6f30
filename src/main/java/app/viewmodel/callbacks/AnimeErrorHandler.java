/*
 * Adapts AnimeViewModel.handleError to an RxJava Consumer, passing each error a stream emits,
 * together with the held view model, to that static method.
 */
package app.viewmodel.callbacks;

import com.ixbemex.dutafilk21.ui.viewmodels.AnimeViewModel;

import io.reactivex.functions.Consumer;

/**
 * Forwards errors to the anime view model.
 */
public final class AnimeErrorHandler implements Consumer {
    public final AnimeViewModel viewModel;
    public final int kind;

    public AnimeErrorHandler(AnimeViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object item) {
        // Only a default branch exists, so the kind never changes the path.
        switch (this.kind) {
            default -> AnimeViewModel.handleError(this.viewModel, (Throwable) item);
        }
    }
}
