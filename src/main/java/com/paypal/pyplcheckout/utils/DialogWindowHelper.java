package com.paypal.pyplcheckout.utils;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import ads2.DialogDismissListener;

public final class DialogWindowHelper {
    /**
     * Attributes are applied after show(), once the dialog window exists. Container clicks go to
     * DialogDismissListener with cancelButtonId.
     */
    public static void showDialogWithListener(Dialog dialog, int cancelButtonId, View container, WindowManager.LayoutParams attributes) {
        container.setOnClickListener(new DialogDismissListener(
                dialog,
                cancelButtonId
        ));
        dialog.show();
        dialog.getWindow().setAttributes(attributes);
    }
}
