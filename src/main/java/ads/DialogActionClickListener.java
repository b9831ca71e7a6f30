/*
 * Handles a tap on a link button in a dialog owned by a HomeAdController. An actionType of 0 opens
 * the url with CastHelper.openLink, and any other value uses CastHelper.openLinkExternally. Both
 * calls get the owner's context, media and settings manager, and the dialog is dismissed after
 * either call returns.
 */
package ads;

import android.app.Dialog;
import android.view.View;

import util.CastHelper;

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
        // Only 0 picks the in-app branch; every other code, whether 1 or 9, takes the external
        // one.
        switch (this.actionType) {
            case 0:
                CastHelper.openLink(owner.context, url, true, owner.media, owner.settingsManager);
                dialog.dismiss();
                return;
            default:
                CastHelper.openLinkExternally(owner.context, url, true, owner.media, owner.settingsManager);
                dialog.dismiss();
                return;
        }
    }
}
