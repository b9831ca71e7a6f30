/*
 * Runs the shared opening steps of a custom dialog in the order the platform requires and returns
 * the window for sizing. setUp is a second entry point that does exactly the same.
 */
package dialogs;

import android.app.Dialog;
import android.view.Window;

/**
 * The first steps of the app's custom dialogs: window feature, layout and cancelable flag. The
 * window comes back so that the caller can size it.
 */
public final class DialogSetup {

    public static Window prepare(Dialog dialog, int feature, int layout, boolean cancelable) {
        // The feature must be requested before the content is set.
        dialog.requestWindowFeature(feature);
        // The layout is inflated here, so the dialog's views can be looked up as soon as this
        // returns.
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        return dialog.getWindow();
    }

    public static Window setUp(Dialog dialog, int feature, int layout, boolean cancelable) {
        return prepare(dialog, feature, layout, cancelable);
    }
}
