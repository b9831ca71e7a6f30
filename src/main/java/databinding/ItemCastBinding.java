/*
 * Keeps the views of one cast row, found once by id from the row's root. CastsAdapter inflates the
 * layout through DataBindingUtil and fills these fields for each bound member.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbemex.dutafilk21.R;

/** Binding of R.layout.item_popular_casters. */
public class ItemCastBinding extends BaseBinding {
    /**
     * The row container; CastsAdapter puts the click listener here rather than on the photo or the
     * texts.
     */
    public final LinearLayout castItem;
    public final ImageView castImage;
    public final TextView castName;
    public final TextView castRole;

    public ItemCastBinding(Object component, View root) {
        super(component, root);
        castItem = root.findViewById(R.id.castItem);
        castImage = root.findViewById(R.id.castImage);
        castName = root.findViewById(R.id.castName);
        castRole = root.findViewById(R.id.castRole);
    }
}
