/*
 * Sets a solid-colour background drawable on a window and hands back a new LayoutParams object
 * with default values, not yet tied to that window.
 */
package com.paypal.pyplcheckout.home.view.activities;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

/**
 * The custom dialogs' window step: the window gets a background of the given colour (0,
 * transparent, lets the layout's own shape show), and fresh layout params come back for the caller
 * to fill.
 */
public final class DialogWindowParams {

    public static WindowManager.LayoutParams withBackground(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
        // Nothing here applies the params. They take effect only once the caller passes them to
        // the window's setAttributes.
        return new WindowManager.LayoutParams();
    }
}
