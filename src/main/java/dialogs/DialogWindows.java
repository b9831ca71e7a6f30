/*
 * Gives callers one call that shows a dialog and then sizes its window with the given layout
 * parameters.
 */
package dialogs;

import android.app.Dialog;
import android.view.WindowManager;

public final class DialogWindows {

    /**
     * Shows the dialog, then gives its window the caller's size: the attributes only take once the
     * window is showing.
     */
    public static void applyAndShow(Dialog dialog, WindowManager.LayoutParams params) {
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }
}
