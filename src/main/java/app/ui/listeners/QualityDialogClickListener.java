/*
 * Click handler for a quality entry in the stream dialog of EpisodeStreamsAdapter. It opens the
 * adapter's stream media at the chosen quality, in the primary player for action 0 or the
 * secondary player for any other action, then dismisses the dialog. The third argument is true in
 * both branches.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import util.CastHelper;

public final class QualityDialogClickListener implements View.OnClickListener {
    public final int action;
    public final EpisodeStreamsAdapter owner;
    public final String quality;
    public final Dialog dialog;

    public QualityDialogClickListener(EpisodeStreamsAdapter owner, String quality, Dialog dialog, int action) {
        this.action = action;
        this.owner = owner;
        this.quality = quality;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                    CastHelper.openStreamWithPrimaryPlayer(this.owner.context, this.quality, true, this.owner.streamMedia, this.owner.streamSettings);
                this.dialog.dismiss();
                break;
            default:
                    CastHelper.openStreamWithSecondaryPlayer(this.owner.context, this.quality, true, this.owner.streamMedia, this.owner.streamSettings);
                this.dialog.dismiss();
                break;
        }
    }
}
