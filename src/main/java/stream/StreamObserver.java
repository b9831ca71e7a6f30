/*
 * Updates StreamLauncherFragment's views on each resolve answer. The progress and hint views
 * always hide. A null or empty list shows the error text and the retry button. A non-empty list
 * goes to the list adapter, sets the count text and reveals the result and details views.
 * onChanged behaves the same for either kind.
 */
package stream;

import android.view.View;

import androidx.lifecycle.Observer;

import com.easyplex.easyplexsupportedhosts.QualityOption;

import java.util.List;

/**
 * The answer of StreamLauncherFragment's link (kind 0 the first load, 1 a retry): the links found, or the
 * error with the retry button.
 */
public final class StreamObserver implements Observer<List<QualityOption>> {
    public final StreamLauncherFragment fragment;
    public final int kind;

    public StreamObserver(StreamLauncherFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(List<QualityOption> options) {
        fragment.binding.progressView.setVisibility(View.GONE);
        fragment.binding.hintView.setVisibility(View.GONE);
        if (options == null || options.isEmpty()) {
            fragment.binding.errorView.setVisibility(View.VISIBLE);
            fragment.binding.actionButton.setVisibility(View.VISIBLE);
            return;
        }
        fragment.adapter.items = options;
        fragment.adapter.notifyDataSetChanged();
        // For example, three options read "3 link(s)".
        fragment.binding.detailsText.setText(options.size() + " link(s)");
        fragment.binding.resultView.setVisibility(View.VISIBLE);
        fragment.binding.detailsView.setVisibility(View.VISIBLE);
    }
}
