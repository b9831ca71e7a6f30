/*
 * Closes the dialog passed at construction on every click; kind is stored, but onClick never reads
 * it, so every kind behaves the same.
 */
package account;

import android.app.Dialog;
import android.view.View;

/** A dialog's close button: dismisses it. kind only tells which dialog's button it is. */
public final class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DismissDialogListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
