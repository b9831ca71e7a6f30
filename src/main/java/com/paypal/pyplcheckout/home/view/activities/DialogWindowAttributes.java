/*
 * A single static step that overwrites params with the dialog window's current attributes, so
 * later changes start from the dialog's own values.
 */
package com.paypal.pyplcheckout.home.view.activities;

import android.app.Dialog;
import android.view.WindowManager;

/**
 * The params start as a copy of the dialog's window attributes, so the caller only changes size
 * and gravity.
 */
public final class DialogWindowAttributes {

    public static void copy(Dialog dialog, WindowManager.LayoutParams params) {
        // copyFrom returns a mask of the fields it changed, and that mask is ignored here.
        params.copyFrom(dialog.getWindow().getAttributes());
    }
}
