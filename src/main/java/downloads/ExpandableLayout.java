/*
 * A FrameLayout whose expanded state is nothing but its visibility.
 */
package downloads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The body of a group of the downloads list, shown while the group is expanded. */
public class ExpandableLayout extends FrameLayout {

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExpanded() {
        // INVISIBLE also counts as collapsed; only VISIBLE is expanded.
        return getVisibility() == VISIBLE;
    }

    /** There is no animation: the body shows or hides at once. */
    public void setExpanded(boolean expand, boolean animate) {
        // GONE rather than INVISIBLE, so a closed group takes no space on the screen.
        setVisibility(expand ? VISIBLE : GONE);
    }
}
