/*
 * Sets a close button to dismiss the dialog through DialogDismissListener, shows the dialog, and
 * then applies lp to its window after show().
 */
package ads;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import ads2.DialogDismissListener;

public final class DialogHelper2 {

    public static void showDialog(
            final Dialog dialog, final int index, final View btnClose,
            final WindowManager.LayoutParams lp
    ){
        btnClose.setOnClickListener(new DialogDismissListener(dialog, index));
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }
}
