/*
 * Adapts HomeViewModel.handleError to an RxJava Consumer, so each error a subscription receives
 * reaches the home view model held here.
 */
package app.viewmodel.callbacks;

import com.ixbemex.dutafilk21.ui.viewmodels.HomeViewModel;

import io.reactivex.functions.Consumer;

/**
 * Forwards errors to the home view model.
 */
public final class HomeErrorHandler implements Consumer {
    public final HomeViewModel viewModel;
    public final int kind;

    public HomeErrorHandler(HomeViewModel viewModel, int kind) {
        this.kind = kind;
        // Every kind goes through the lone default branch and stores the view model the same way.
        switch (kind) {
            default -> this.viewModel = viewModel;
        }
    }

    @Override
    public void accept(Object item) {
        switch (this.kind) {
            default -> HomeViewModel.handleError(this.viewModel, (Throwable) item);
        }
    }
}
