/*
 * Adapts PlayerViewModel.handleError to an RxJava Consumer, handing each error a subscription
 * receives to the player view model stored here.
 */
package app.viewmodel.callbacks;

import com.ixbemex.dutafilk21.ui.viewmodels.PlayerViewModel;

import io.reactivex.functions.Consumer;

/**
 * Forwards errors to the player view model.
 */
public final class PlayerErrorHandler implements Consumer {
    public final PlayerViewModel viewModel;
    public final int kind;

    public PlayerErrorHandler(PlayerViewModel viewModel, int kind) {
        this.kind = kind;
        switch (kind) {
            default -> this.viewModel = viewModel;
        }
    }

    @Override
    public void accept(Object item) {
        // Every kind reaches the default branch; a non-Throwable item fails the cast.
        switch (this.kind) {
            default -> PlayerViewModel.handleError(this.viewModel, (Throwable) item);
        }
    }
}
