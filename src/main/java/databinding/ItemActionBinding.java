/*
 * Keeps the single button of an action row, found once by id from the row's root after the base
 * constructor has registered this binding on it.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import com.ixbemex.dutafilk21.R;

/** Binding of R.layout.item_action, a row of bindings.BindingHolder. */
public class ItemActionBinding extends BaseBinding {
    public final Button actionButton;

    public ItemActionBinding(Object component, View root) {
        super(component, root);
        actionButton = root.findViewById(R.id.actionButton);
    }
}
