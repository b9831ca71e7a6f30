/*
 * Adapts StreamingDetailViewModel.handleError to an RxJava Consumer, so each error a subscription
 * receives reaches the streaming detail view model held here.
 */
package app.viewmodel.callbacks;

import com.ixbemex.dutafilk21.ui.viewmodels.StreamingDetailViewModel;

import io.reactivex.functions.Consumer;

/**
 * Forwards errors to the streaming detail view model.
 */
public final class StreamingDetailErrorHandler implements Consumer {
    public final StreamingDetailViewModel viewModel;
    public final int kind;

    public StreamingDetailErrorHandler(StreamingDetailViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object item) {
        // Only a default branch exists; a non-Throwable item throws ClassCastException.
        switch (this.kind) {
            default -> StreamingDetailViewModel.handleError(this.viewModel, (Throwable) item);
        }
    }
}
