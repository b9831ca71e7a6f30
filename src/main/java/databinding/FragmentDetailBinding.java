/*
 * Keeps the one list of the detail fragment's view, found once by id from the root after the base
 * constructor has set up the binding.
 */
package databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbemex.dutafilk21.R;

/** Binding of R.layout.fragment_detail, the view of DetailFragment. */
public class FragmentDetailBinding extends BaseBinding {
    public final RecyclerView featuredRecyclerView;

    public FragmentDetailBinding(Object component, View root) {
        super(component, root);
        featuredRecyclerView = root.findViewById(R.id.featuredRecyclerView);
    }
}
