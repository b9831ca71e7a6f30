/*
 * Looks up the four views of the chosen-item row once, in the constructor, and keeps them as
 * fields.
 */
package hd;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbemex.dutafilk21.R;

import databinding.BaseBinding;

/** Binding of R.layout.row_item_choosed. */
public class RowItemChoosedBinding extends BaseBinding {
    public final LinearLayout itemContainer;
    public final ImageView posterImage;
    public final TextView title;
    public final TextView premiumBadge;
    // The same view under the name that the click on a row reads.
    public final TextView textTitle;

    public RowItemChoosedBinding(Object component, View root) {
        super(component, root);
        itemContainer = root.findViewById(R.id.itemContainer);
        posterImage = root.findViewById(R.id.posterImage);
        title = root.findViewById(R.id.title);
        premiumBadge = root.findViewById(R.id.premiumBadge);
        // Assigned from title rather than looked up again, so it is null exactly when title is,
        // when the layout lacks R.id.title.
        textTitle = title;
    }
}
