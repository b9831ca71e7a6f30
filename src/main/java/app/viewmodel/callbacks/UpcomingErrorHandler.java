/*
 * Adapts UpcomingViewModel.handleError to an RxJava Consumer, so each error a subscription
 * receives reaches the upcoming view model held here.
 */
package app.viewmodel.callbacks;

import com.ixbemex.dutafilk21.ui.viewmodels.UpcomingViewModel;

import io.reactivex.functions.Consumer;

/**
 * Forwards errors to the upcoming view model.
 */
public final class UpcomingErrorHandler implements Consumer {
    public final UpcomingViewModel viewModel;
    public final int kind;

    public UpcomingErrorHandler(UpcomingViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object item) {
        // The single default branch means the kind never alters the call.
        switch (this.kind) {
            default -> UpcomingViewModel.handleError(this.viewModel, (Throwable) item);
        }
    }
}
