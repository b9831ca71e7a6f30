package ads;

import android.app.Dialog;
import android.view.View;

import util.CastHelper;

/**
 * actionType 0 opens the link through CastHelper.openLink, and any other value through
 * openLinkExternally. Both pass the owner's media and settings.
 */
public final class DialogActionClickListener implements View.OnClickListener {

    public final int actionType;
    public final HomeAdController owner;
    public final String url;
    public final Dialog dialog;

    public DialogActionClickListener(HomeAdController homeAdController, String str, Dialog dialog, int actionType) {
        this.actionType = actionType;
        this.owner = homeAdController;
        this.url = str;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                HomeAdController homeAdController = this.owner;
                String str = this.url;
                Dialog dialog = this.dialog;
                CastHelper.openLink(homeAdController.context, str, true, homeAdController.media, homeAdController.settingsManager);
                // Runs only after the open call returns, so an exception from it leaves the dialog
                // showing.
                dialog.dismiss();
                return;
            default:
                HomeAdController homeAdController2 = this.owner;
                String str2 = this.url;
                Dialog dialog2 = this.dialog;
                CastHelper.openLinkExternally(homeAdController2.context, str2, true, homeAdController2.media, homeAdController2.settingsManager);
                dialog2.dismiss();
                return;
        }
    }
}
