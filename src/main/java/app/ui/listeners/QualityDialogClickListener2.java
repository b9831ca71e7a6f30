package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import model.AdPlacement;
import com.easyplex.easyplexsupportedhosts.QualityOption;
import util.CastHelper;

/**
 * One listener class serves three dialog actions. kind picks the player: 0 is the in-app player, 1
 * the external player, and any other value the web player.
 */
public final class QualityDialogClickListener2 implements View.OnClickListener {
    public final QualityChoiceCallback holder;
    public final ArrayList qualities;
    public final int index;
    public final AdPlacement request;
    public final Dialog dialog;
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (kind){
            case 0:
            {
                QualityChoiceCallback q=holder;
                ArrayList qu=qualities;
                int in=index;
                AdPlacement re =request;
                Dialog di=dialog;
                // The option is read by index at click time, so the list must still hold that
                // position. The dialog is hidden only after the player call returns.
                CastHelper.openEpisodeInPlayer(q.outer.owner.context,((QualityOption)qu.get(in)).url,re,q.outer.owner.settingsManager);
                di.hide();
                break;
            }
            case 1:
            {
                QualityChoiceCallback q1=holder;
                ArrayList qu1=qualities;
                int in1=index;
                AdPlacement re1 =request;
                Dialog di1=dialog;
                CastHelper.openEpisodeInExternalPlayer(q1.outer.owner.context,((QualityOption)qu1.get(in1)).url,re1,q1.outer.owner.settingsManager);
                di1.hide();
                break;
            }
            default:
            {
                QualityChoiceCallback q2=holder;
                ArrayList qu2=qualities;
                int in2=index;
                AdPlacement re2 =request;
                Dialog di2=dialog;
                CastHelper.openEpisodeInWebPlayer(q2.outer.owner.context,((QualityOption)qu2.get(in2)).url,re2,q2.outer.owner.settingsManager);
                di2.hide();
                break;
            }
        }
    }

    /**
     * kind is stored as given, so values other than 0 and 1 go to the web player.
     */
    public QualityDialogClickListener2(QualityChoiceCallback qualityChoiceCallback, ArrayList arrayList, int n, AdPlacement request, Dialog dialog,int kind)
    {
        this.kind=kind;
        this.holder = qualityChoiceCallback;
        this.qualities = arrayList;
        this.index = n;
        this.request = request;
        this.dialog = dialog;
    }
}
