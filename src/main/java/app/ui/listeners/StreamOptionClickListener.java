/*
 * Handles a tap on one external player row in the quality sheet. It takes the URL of the chosen
 * resolved quality, launches it with the episode in the player that the row stands for, then hides
 * the sheet.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.easyplex.easyplexsupportedhosts.QualityOption;

import java.util.ArrayList;

import util.CastHelper;
import model.AdPlacement;

/**
 * An external player row of the player sheet of a serie episode's resolved qualities
 * (StreamDialogClickListener type 13): kind 0 VLC, 1 MX Player, 2 Web Video Caster, each on option index.
 */
public final class StreamOptionClickListener implements View.OnClickListener {
    public final EpisodeStreamsAdapter.DetailsAdHost.EpisodeStreamsCallback owner;
    public final ArrayList options;
    public final int index;
    public final AdPlacement episode;
    public final Dialog dialog;
    public final int kind;

    public StreamOptionClickListener(EpisodeStreamsAdapter.DetailsAdHost.EpisodeStreamsCallback owner, ArrayList options, int index,
            AdPlacement episode, Dialog dialog, int kind) {
        this.owner = owner;
        this.options = options;
        this.index = index;
        this.episode = episode;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // options must hold QualityOption entries and index must be inside it; otherwise this
        // throws before any player is launched.
        String url = ((QualityOption) options.get(index)).url;
        // Any kind other than 0 or 1 falls through to the web caster, not only 2.
        switch (kind) {
            case 0:
                // The context and settings are reached through two outer hops from the owner.
                CastHelper.playInVlc(owner.outer.outer.context, url, episode, owner.outer.outer.settingsManager);
                break;
            case 1:
                CastHelper.playInMxPlayer(owner.outer.outer.context, url, episode, owner.outer.outer.settingsManager);
                break;
            default:
                CastHelper.playInWebCast(owner.outer.outer.context, url, episode, owner.outer.outer.settingsManager);
                break;
        }
        // The sheet is hidden only after the launch call returns.
        dialog.hide();
    }
}
