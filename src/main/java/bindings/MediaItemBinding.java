/*
 * Gives typed access to a media item's row layout and image, and offers a static way to inflate
 * that layout.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.ixbemex.dutafilk21.R;

import databinding.BaseBinding;

/** Binding of R.layout.media_item. */
public class MediaItemBinding extends BaseBinding {
    public final LinearLayout itemLayout;
    public final ImageView image;

    public MediaItemBinding(Object component, View root) {
        super(component, root);
        itemLayout = root.findViewById(R.id.itemLayout);
        image = root.findViewById(R.id.image);
    }

    /**
     * Pass attachToParent false from a RecyclerView adapter, because the list adds each row
     * itself.
     */
    public static MediaItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.media_item, parent, attachToParent);
    }
}
