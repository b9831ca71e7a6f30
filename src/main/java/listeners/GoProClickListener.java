package listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbemex.dutafilk21.ui.settings.SettingsActivity;

/**
 * "Go Pro" in the unlock dialog of a list row: the plans live in the settings screen, so it opens
 * SettingsActivity and closes the dialog.
 */
public final class GoProClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final Dialog dialog;

    public GoProClickListener(RecyclerView.ViewHolder holder, Dialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Context context = holder.itemView.getContext();
        context.startActivity(new Intent(context, SettingsActivity.class));
        dialog.dismiss();
    }
}
