/*
 * Handles the pick of one quality option in a server-choice dialog. options holds QualityOption
 * entries and choice is the picked index. Modes 0 and 1 open that option's url with one of two
 * CastHelper openers. The default mode passes the first option's url and quality, plus choice, to
 * playSelectedStream. The dialog is hidden after each action.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import com.ixbemex.dutafilk21.data.local.entity.Media;

import java.util.ArrayList;

import com.easyplex.easyplexsupportedhosts.QualityOption;
import util.CastHelper;

public final class ServerChoiceClickListener implements View.OnClickListener {
    // 0 and 1 open the chosen stream externally, 2 plays the first stream in the app
    public final int mode;
    public final DetailFragment.MediaDetailsHolder.ServerDialogHolder owner;
    public final Media media;
    public final ArrayList options;
    public final int choice;
    public final Dialog dialog;

    /**
     * This constructor always selects mode 2, the in-app play path.
     */
    public ServerChoiceClickListener(DetailFragment.MediaDetailsHolder.ServerDialogHolder owner, Media media, ArrayList options, int choice, Dialog dialog) {
        this.mode = 2;
        this.owner = owner;
        this.media = media;
        this.options = options;
        this.choice = choice;
        this.dialog = dialog;
    }

    public ServerChoiceClickListener(DetailFragment.MediaDetailsHolder.ServerDialogHolder owner, ArrayList options, int choice, Media media, Dialog dialog, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.options = options;
        this.choice = choice;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // options.get(choice) throws IndexOutOfBoundsException unless choice is a valid
                // index, and the cast fails unless the element is a QualityOption.
                CastHelper.openLink(owner.detailsHolder.fragment.context, ((QualityOption) options.get(choice)).url, media, owner.detailsHolder.fragment.settingsManager);
                dialog.hide();
                return;
            case 1:
                CastHelper.openLinkAlternate(owner.detailsHolder.fragment.context, ((QualityOption) options.get(choice)).url, media, owner.detailsHolder.fragment.settingsManager);
                dialog.hide();
                return;
            default:
                // Index 0 is read here whatever choice is, so the list must not be empty; choice
                // itself is still passed on as the last argument.
                DetailFragment.MediaDetailsHolder.playSelectedStream(owner.detailsHolder, media, ((QualityOption) options.get(0)).url, ((QualityOption) options.get(0)).quality, choice);
                dialog.hide();
                return;
        }
    }
}
