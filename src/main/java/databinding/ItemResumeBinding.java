/*
 * Keeps the views of one resume row and offers a static inflate through DataBindingUtil for
 * adapters. The lookups run once, after the base constructor has tied the root to this binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.ixbemex.dutafilk21.R;

/** Binding of R.layout.item_resume, an episode row of the player (MovieStreamsAdapter.MovieStreamsHolder) with its resume progress. */
public class ItemResumeBinding extends BaseBinding {
    public final TextView title;
    public final ProgressBar progressBar;
    public final TextView remainingText;

    public ItemResumeBinding(Object component, View root) {
        super(component, root);
        // The field named title is filled from the id itemText, not an id named title; renaming
        // either the id or the field must keep the two paired.
        title = root.findViewById(R.id.itemText);
        progressBar = root.findViewById(R.id.progressBar);
        remainingText = root.findViewById(R.id.remainingText);
    }

    public static ItemResumeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_resume, parent, attachToParent);
    }
}
