/*
 * Handles a tap on one player choice shown for a chosen stream quality. It reads the URL of the
 * quality at index, opens the episode through CastHelper in the player that kind selects, then
 * hides the dialog. The holder's outer host supplies the context and settings manager for every
 * player call.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import model.AdPlacement;
import com.easyplex.easyplexsupportedhosts.QualityOption;
import util.CastHelper;

public final class QualityDialogClickListener2 implements View.OnClickListener {
    public final QualityChoiceCallback holder;
    /**
     * Untyped list; each element is cast to QualityOption when read, so it must hold only those.
     */
    public final ArrayList qualities;
    public final int index;
    public final AdPlacement request;
    public final Dialog dialog;
    /**
     * Fixed per button: 0 opens the in-app player, 1 an external player, and any other value the
     * web player.
     */
    public final int kind;

    @Override
    public final void onClick(View view) {
        // All three branches pass the same URL, request and settings manager; only the CastHelper
        // method differs.
        switch (kind){
            case 0:
            {
                CastHelper.openEpisodeInPlayer(holder.outer.owner.context,((QualityOption)qualities.get(index)).url,request,holder.outer.owner.settingsManager);
                // The dialog is hidden only after the player call returns, in every branch.
                dialog.hide();
                break;
            }
            case 1:
            {
                CastHelper.openEpisodeInExternalPlayer(holder.outer.owner.context,((QualityOption)qualities.get(index)).url,request,holder.outer.owner.settingsManager);
                dialog.hide();
                break;
            }
            default:
            {
                CastHelper.openEpisodeInWebPlayer(holder.outer.owner.context,((QualityOption)qualities.get(index)).url,request,holder.outer.owner.settingsManager);
                dialog.hide();
                break;
            }
        }
    }

    public QualityDialogClickListener2(QualityChoiceCallback holder, ArrayList qualities, int index, AdPlacement request, Dialog dialog,int kind)
    {
        this.kind=kind;
        this.holder = holder;
        this.qualities = qualities;
        this.index = index;
        this.request = request;
        this.dialog = dialog;
    }
}
