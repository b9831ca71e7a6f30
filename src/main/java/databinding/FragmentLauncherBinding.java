/*
 * Keeps the query field, submit button and results list of the launcher fragment, each looked up
 * once by id from the inflated root. The fragment reads these final fields directly; one whose id
 * is missing from the layout would be null.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbemex.dutafilk21.R;

/** Binding of R.layout.fragment_launcher, the view of LauncherFragment. */
public class FragmentLauncherBinding extends BaseBinding {
    public final EditText queryText;
    public final Button submitButton;
    public final RecyclerView resultsRecyclerView;

    public FragmentLauncherBinding(Object component, View root) {
        super(component, root);
        queryText = root.findViewById(R.id.queryText);
        submitButton = root.findViewById(R.id.submitButton);
        resultsRecyclerView = root.findViewById(R.id.resultsRecyclerView);
    }
}
