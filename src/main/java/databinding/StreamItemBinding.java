/*
 * Wraps a row with a single text: the constructor finds the text view once and exposes it as both
 * itemText and title. The static inflate creates the binding through DataBindingUtil.
 * StreamLinksAdapter inflates it with attachToParent false and sets the text and click through
 * title.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.ixbemex.dutafilk21.R;

/** Binding of R.layout.stream_item. */
public class StreamItemBinding extends BaseBinding {
    public final TextView itemText;
    // The same view under the name that the stream and subtitle lists read.
    public final TextView title;

    public StreamItemBinding(Object component, View root) {
        super(component, root);
        itemText = root.findViewById(R.id.itemText);
        title = itemText;
    }

    public static StreamItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.stream_item, parent, attachToParent);
    }
}
