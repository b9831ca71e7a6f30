/*
 * Opens the first stream of a server choice dialog in a player and then hides the dialog. Mode 0
 * uses the primary player and every other mode the secondary one. The context and settings come
 * from the fragment behind the dialog holder.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import com.ixbemex.dutafilk21.data.local.entity.Media;

import com.easyplex.easyplexsupportedhosts.QualityOption;
import util.CastHelper;

import java.util.ArrayList;

public final class DialogChoiceClickListener implements View.OnClickListener {
    public final int mode;
    public final DetailFragment.MediaDetailsHolder.ServerDialogHolder owner;
    /**
     * Raw list whose first element is read as a QualityOption, so it must be non-empty and hold
     * that type.
     */
    public final ArrayList items;
    public final Media media;
    public final Dialog dialog;

    public DialogChoiceClickListener(DetailFragment.MediaDetailsHolder.ServerDialogHolder serverDialogHolder, ArrayList arrayList, Media media, Dialog dialog, int mode) {
        this.mode = mode;
        this.owner = serverDialogHolder;
        this.items = arrayList;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The default branch covers every mode except 0, which falls through to the primary-player
        // code after the switch.
        switch (this.mode) {
            default: {
                DetailFragment.MediaDetailsHolder.ServerDialogHolder serverDialogHolder = this.owner;
                ArrayList arrayList = this.items;
                Media media = this.media;
                Dialog dialog = this.dialog;
                // Only the url of element 0 is used; an empty list throws here, before the dialog
                // is hidden.
                CastHelper.openMediaInSecondaryPlayer(serverDialogHolder.holder.fragment.context, ((QualityOption)arrayList.get(0)).url, media, serverDialogHolder.holder.fragment.settingsManager);
                dialog.hide();
                return;
            }
            case 0: 
        }
        DetailFragment.MediaDetailsHolder.ServerDialogHolder serverDialogHolder = this.owner;
        ArrayList arrayList = this.items;
        Media media = this.media;
        Dialog dialog = this.dialog;
        CastHelper.openMediaInPrimaryPlayer(serverDialogHolder.holder.fragment.context, ((QualityOption)arrayList.get(0)).url, media, serverDialogHolder.holder.fragment.settingsManager);
        dialog.hide();
    }
}
