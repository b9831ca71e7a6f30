package ads;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import cast.CastHelper;
import com.easyplex.easyplexsupportedhosts.QualityOption;
import model.AdPlacement;

/**
 * Button handler for external players: kind 0 goes to VLC, 1 to MX Player, 2 to web cast. Any
 * other kind does nothing and leaves the dialog showing. Here position indexes items.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final AnimeQualityCallback owner;
    public final ArrayList items;
    public final int position;
    public final AdPlacement media;
    public final Dialog dialog;
    public final int kind;

    public DialogActionListener(AnimeQualityCallback owner, ArrayList items, int position, AdPlacement media, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.items = items;
        this.position = position;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                CastHelper.playInVlc(owner.owner.controller.context, ((QualityOption) items.get(position)).url, media, owner.owner.controller.settings);
                // hide() only hides the window; the dialog is not dismissed.
                dialog.hide();
                return;
            case 1:
                CastHelper.playInMxPlayer(owner.owner.controller.context, ((QualityOption) items.get(position)).url, media, owner.owner.controller.settings);
                dialog.hide();
                return;
            case 2:
                CastHelper.playInWebCast(owner.owner.controller.context, ((QualityOption) items.get(position)).url, media, owner.owner.controller.settings);
                dialog.hide();
                return;
            default:
                return;
        }
    }
}
