/*
 * Adapts SettingsViewModel.handleError to an RxJava Consumer, handing each error a subscription
 * receives to the settings view model stored here.
 */
package app.viewmodel.callbacks;

import com.ixbemex.dutafilk21.ui.viewmodels.SettingsViewModel;

import io.reactivex.functions.Consumer;

/**
 * Forwards errors to the settings view model.
 */
public final class SettingsErrorHandler implements Consumer {
    public final SettingsViewModel viewModel;
    public final int kind;

    public SettingsErrorHandler(SettingsViewModel viewModel, int kind) {
        this.kind = kind;
        // Every kind stores the view model through the single default branch.
        switch (kind) {
            default -> this.viewModel = viewModel;
        }
    }

    @Override
    public void accept(Object item) {
        switch (this.kind) {
            default -> SettingsViewModel.handleError(this.viewModel, (Throwable) item);
        }
    }
}
