/*
 * Reads the context from the AdHost holder's outer adapter at construction. On click it starts
 * SettingsActivity from that context and then dismisses the dialog.
 */
package ads2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixbemex.dutafilk21.ui.settings.SettingsActivity;

/** "Go Pro" in a watch-an-ad-to-unlock dialog: opens Settings (the plans) and closes the dialog. */
public final class GoProClickListener implements View.OnClickListener {
    public final Context context;
    public final Dialog dialog;

    public GoProClickListener(AdHost.ViewHolder holder, Dialog dialog) {
        // Only the context is kept, not the holder, so a click later on does not depend on what
        // the holder is bound to by then.
        this.context = holder.outer.context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        context.startActivity(new Intent(context, SettingsActivity.class));
        dialog.dismiss();
    }
}
