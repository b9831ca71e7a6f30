/*
 * Handles the action buttons inside an episode dialog, picking the action by kind. Kind 0 plays
 * through the AdResultHandler and dismisses the dialog. Kinds 1, 2 and any other value pass the
 * video link at position to CastHelper for VLC, MX Player or a web caster, and then hide the
 * dialog.
 */
package ads;

import android.app.Dialog;
import android.view.View;

import ads.HomeAdController.AdResultHandler;

import util.CastHelper;

import model.AdPlacement;

public final class DialogActionListener2 implements View.OnClickListener {

    public final int kind;

    public final AdResultHandler owner;
    public final AdPlacement item;
    public final int position;

    public final Dialog dialog;

    public DialogActionListener2(final AdResultHandler owner,
                                 final AdPlacement item, final int position,
                                 final Dialog dialog, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        switch (this.kind) {
            case 0: {
                owner.play(item, position);
                // Dismiss ends the dialog for good. The other branches call hide, which keeps the
                // same Dialog object so it can be shown again.
                dialog.dismiss();
                break;
            }
            case 1: {
                // Here position indexes item.getVideos(), so it must be below the size of that
                // list, or get throws IndexOutOfBoundsException.
                CastHelper.openInVlc(owner.outer.context,
                        item.getVideos().get(position).getLink(), item, owner.outer.settingsManager);
                dialog.hide();
                break;
            }
            case 2: {
                CastHelper.openInMxPlayer(owner.outer.context,
                        item.getVideos().get(position).getLink(), item, owner.outer.settingsManager);
                dialog.hide();
                break;
            }
            default: {
                CastHelper.openInWebCaster(owner.outer.context,
                        item.getVideos().get(position).getLink(), item, owner.outer.settingsManager);
                dialog.hide();
            }
        }
    }
}
