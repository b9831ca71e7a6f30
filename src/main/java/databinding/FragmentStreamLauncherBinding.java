/*
 * Gathers the views of the stream launcher fragment once, by id from the inflated root, so the
 * fragment reaches its input, status, result and detail views through plain final fields. The
 * lookups follow the base constructor, so the root is already tied to this binding.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbemex.dutafilk21.R;

/** Binding of R.layout.fragment_stream_launcher, the view of StreamLauncherFragment. */
public class FragmentStreamLauncherBinding extends BaseBinding {
    public final EditText inputText;
    public final TextView hintView;
    public final ProgressBar progressView;
    public final TextView errorView;
    /**
     * The container around the result list, not the list itself; resultList is looked up
     * separately from the same root.
     */
    public final LinearLayout resultView;
    public final RecyclerView resultList;
    /**
     * Likewise the container of the detail text and the action button, each of which has its own
     * field.
     */
    public final LinearLayout detailsView;
    public final TextView detailsText;
    public final Button actionButton;

    public FragmentStreamLauncherBinding(Object component, View root) {
        super(component, root);
        inputText = root.findViewById(R.id.inputText);
        hintView = root.findViewById(R.id.hintView);
        progressView = root.findViewById(R.id.progressView);
        errorView = root.findViewById(R.id.errorView);
        resultView = root.findViewById(R.id.resultView);
        resultList = root.findViewById(R.id.resultList);
        detailsView = root.findViewById(R.id.detailsView);
        detailsText = root.findViewById(R.id.detailsText);
        actionButton = root.findViewById(R.id.actionButton);
    }
}
