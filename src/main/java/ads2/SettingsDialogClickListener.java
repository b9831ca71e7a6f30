/*
 * Opens SettingsActivity from the stored context and then dismisses the stored dialog. Both switch
 * branches do the same thing, so the type value has no effect on a click.
 */
package ads2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixbemex.dutafilk21.ui.settings.SettingsActivity;

public final class SettingsDialogClickListener implements View.OnClickListener {
    public final int type;
    public final Context context;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.context.startActivity(new Intent(this.context, SettingsActivity.class));
                // The dismiss comes after the start, so the dialog is closed even though settings
                // now sits on top.
                this.dialog.dismiss();
                return;
            default:
                this.context.startActivity(new Intent(this.context, SettingsActivity.class));
                this.dialog.dismiss();
                return;
        }
    }

    /**
     * Context and dialog are used unchecked on every click, so both must be non-null.
     */
    public SettingsDialogClickListener(Context context, Dialog dialog, int i) {
        this.type = i;
        this.context = context;
        this.dialog = dialog;
    }
}
