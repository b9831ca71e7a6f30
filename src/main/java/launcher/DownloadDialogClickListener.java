/*
 * Opens the quality option at index which from items in an external player, with kind choosing the
 * player, then hides the sheet. Context and settings come through owner.launcher.host, the
 * StreamLauncher the channel was resolved from.
 */
package launcher;

import android.app.Dialog;
import android.view.View;

import com.easyplex.easyplexsupportedhosts.QualityOption;
import com.ixbemex.dutafilk21.data.local.entity.Media;

import java.util.ArrayList;

import util.CastHelper;

/**
 * External-player rows of a live stream's player sheet (DialogChoiceListener kind 5) for quality `which`:
 * 1 MX Player, 2 Web Video Caster. The sheet is hidden after.
 */
public final class DownloadDialogClickListener implements View.OnClickListener {
    public final StreamLauncherTwo.LauncherHolder.CastQualityCallbackTwo owner;
    /**
     * A raw list; the clicked element is cast to QualityOption, so the list must hold only
     * QualityOption objects and which must be a valid index.
     */
    public final ArrayList items;
    public final int which;
    public final Media media;
    public final Dialog dialog;
    public final int kind;

    public DownloadDialogClickListener(StreamLauncherTwo.LauncherHolder.CastQualityCallbackTwo owner, ArrayList items, int which, Media media, Dialog dialog, int kind) {
        this.owner = owner;
        this.items = items;
        this.which = which;
        this.media = media;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String url = ((QualityOption) items.get(which)).url;
        if (kind == 1) {
            // Any kind other than 1 takes the alternative player branch.
            CastHelper.openExternalPlayer(owner.launcher.host.context, url, media, owner.launcher.host.settingsManager);
        } else {
            CastHelper.openAlternativeExternalPlayer(owner.launcher.host.context, url, media, owner.launcher.host.settingsManager);
        }
        // hide only makes the dialog invisible without dismissing it, so the dialog object itself
        // remains.
        dialog.hide();
    }
}
