/*
 * Keeps the home button and media list of the media fragment, found once by id from the root in
 * the constructor and read as final fields afterwards.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbemex.dutafilk21.R;

/** Binding of R.layout.fragment_media, the view of MediaFragment. */
public class FragmentMediaBinding extends BaseBinding {
    public final Button homeButton;
    public final RecyclerView mediaRecyclerView;

    public FragmentMediaBinding(Object component, View root) {
        super(component, root);
        homeButton = root.findViewById(R.id.homeButton);
        mediaRecyclerView = root.findViewById(R.id.mediaRecyclerView);
    }
}
