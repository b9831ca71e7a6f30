/*
 * A text header that records whether its group is open and shows it through the activated state
 * and an up or down arrow.
 */
package downloads;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The title of a group of the downloads list, marked open or closed. */
public class ExpansionHeader extends AppCompatTextView {
    public boolean expanded = true;

    public ExpansionHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExpanded(boolean expanded, boolean animate) {
        this.expanded = expanded;
        setActivated(expanded);
        // The arrow sits in the right slot; the zeros leave the other three slots empty.
        setCompoundDrawablesWithIntrinsicBounds(0, 0, expanded ? android.R.drawable.arrow_up_float : android.R.drawable.arrow_down_float, 0);
    }
}
