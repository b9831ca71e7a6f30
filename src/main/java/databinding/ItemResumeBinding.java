package databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixbemex.dutafilk21.R;

/** Binding of R.layout.item_resume, a row of ResumeAdapter.ResumeViewHolder. */
public class ItemResumeBinding extends BaseBinding {
    public final ProgressBar progressBar;
    public final TextView remainingText;

    public ItemResumeBinding(Object component, View root) {
        super(component, root);
        progressBar = root.findViewById(R.id.progressBar);
        remainingText = root.findViewById(R.id.remainingText);
    }
}
