/*
 * Opens resolved link `index` in the external player chosen by kind, then hides the sheet. The
 * context and config for every player come from the callback's outer holder.
 */
package ads;

import android.app.Dialog;
import android.view.View;

import com.easyplex.easyplexsupportedhosts.QualityOption;

import java.util.ArrayList;

import model.AdPlacement;
import util.CastHelper;

/**
 * External-player rows of an episode's player sheet (StreamDialogClickListener type 2) for resolved link
 * `index`: 0 VLC, 1 MX Player, 2 Web Video Caster. The sheet is hidden after.
 */
public final class StreamOptionResolveListener implements View.OnClickListener {
    public final HomeAdController.CallbackHolder callback;
    public final ArrayList options;
    public final int index;
    public final AdPlacement placement;
    public final Dialog dialog;
    /**
     * 0 opens VLC and 1 opens MX Player; any other value falls to the Web Video Caster branch.
     */
    public final int kind;

    public StreamOptionResolveListener(HomeAdController.CallbackHolder callback,
            ArrayList options, int index, AdPlacement placement, Dialog dialog, int kind) {
        this.callback = callback;
        this.options = options;
        this.index = index;
        this.placement = placement;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // options must hold a QualityOption at index. A bad index throws here, so no player opens
        // and the sheet stays shown.
        String url = ((QualityOption) options.get(index)).url;
        switch (kind) {
            case 0:
                CastHelper.openInVlc(callback.outerHolder.outer.context, url, placement, callback.outerHolder.outer.config);
                break;
            case 1:
                CastHelper.openInMxPlayer(callback.outerHolder.outer.context, url, placement, callback.outerHolder.outer.config);
                break;
            default:
                CastHelper.openInWebCaster(callback.outerHolder.outer.context, url, placement, callback.outerHolder.outer.config);
                break;
        }
        // Reached only after the player call returns; the sheet is hidden, not dismissed.
        dialog.hide();
    }
}
