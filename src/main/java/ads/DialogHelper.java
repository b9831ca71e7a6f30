/*
 * Wires a view to dismiss a dialog, then shows the dialog with given window attributes.
 */
package ads;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import ads2.DialogDismissListener;

public final class DialogHelper {

    public static void showDialog(Dialog dialog, int position, View viewToClick, WindowManager.LayoutParams params) {
        viewToClick.setOnClickListener(new DialogDismissListener(dialog, position));
        dialog.show();
        // Attributes are set after show(), replacing those in effect when it appeared.
        dialog.getWindow().setAttributes(params);
    }
}
