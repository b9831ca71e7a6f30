/*
 * Adapts LoginViewModel.handleError to an RxJava Consumer, handing each error a subscription
 * receives to the login view model stored here.
 */
package app.viewmodel.callbacks;

import com.ixbemex.dutafilk21.ui.viewmodels.LoginViewModel;

import io.reactivex.functions.Consumer;

/**
 * Forwards errors to the login view model.
 */
public final class LoginErrorHandler implements Consumer {
    public final LoginViewModel viewModel;
    public final int kind;

    public LoginErrorHandler(LoginViewModel viewModel, int kind) {
        this.kind = kind;
        switch (kind) {
            default -> this.viewModel = viewModel;
        }
    }

    @Override
    public void accept(Object item) {
        // Every kind takes the default branch; a non-Throwable item throws ClassCastException.
        switch (this.kind) {
            default -> LoginViewModel.handleError(this.viewModel, (Throwable) item);
        }
    }
}
