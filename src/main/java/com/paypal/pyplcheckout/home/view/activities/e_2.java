package com.paypal.pyplcheckout.home.view.activities;

import android.app.Dialog;
import android.view.WindowManager;

/**
 * R8 outline: the params start as a copy of the dialog's window attributes, so the caller only
 * changes size and gravity.
 */
public final class e_2 {

    public static void a(Dialog dialog, WindowManager.LayoutParams params) {
        params.copyFrom(dialog.getWindow().getAttributes());
    }
}
