/*
 * A Dialog subclass whose click handling lives in static methods that take the dialog and the
 * views as arguments, so a single listener class can call them. selectedMode is the only state: it
 * holds the mode of the last radio choice pressed and starts at 0.
 */
package com.paypal.pyplcheckout.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * The host of kind 0 of the three click dispatchers of this package (TargetClickDispatcher,
 * ActionClickListener, ClickDispatcher2): a dialog with a close button, three radio choices and a
 * text that turns into a progress bar.
 */
public final class DialogMaker extends Dialog {
    public int selectedMode;

    public DialogMaker(Context context) {
        super(context);
    }

    /** The close button. */
    public static void m(DialogMaker maker, View view) {
        maker.dismiss();
    }

    /** One choice of three: the clicked button stays checked and its mode is kept. */
    public static void handleRadioSelection(DialogMaker maker, RadioButton first, RadioButton second, RadioButton third, int mode, View view) {
        // Each button is compared with the clicked view by identity, so exactly one ends up
        // checked when view is one of the three. A view that is none of them unchecks all three,
        // yet mode is still stored.
        first.setChecked(view == first);
        second.setChecked(view == second);
        third.setChecked(view == third);
        maker.selectedMode = mode;
    }

    /** The text gives way to the progress bar while the work runs. */
    public static void onProgressTextClick(DialogMaker maker, TextView text, ProgressBar progress, View view) {
        // GONE rather than INVISIBLE, so the text gives up its space to the progress bar. Nothing
        // here turns the two back.
        text.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
    }
}
