/*
 * Keeps the Dialog it was built with and dismisses it on any click of the view it is attached to.
 */
package ads2;

import android.app.Dialog;
import android.view.View;

/**
 * The close and cancel buttons of the app's custom dialogs: a click dismisses the dialog. The kind
 * numbers the button's place among the dialogs; every kind dismisses.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    /**
     * Only stored: onClick never reads it, so any value gives the same dismiss.
     */
    public final int kind;

    public DialogDismissListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
