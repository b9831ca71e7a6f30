/*
 * Handles a tap on one external player row of an episode's player sheet. It reads the chosen
 * video's link straight from the episode, opens it with the episode in the matching player, then
 * hides the sheet.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import model.AdPlacement;
import util.CastHelper;

/**
 * An external player row of a serie episode's player sheet (StreamDialogClickListener type 12):
 * kind 1 VLC, 2 MX Player, 3 Web Video Caster, each on the episode's video at index.
 */
public final class StreamOptionListener implements View.OnClickListener {
    public final EpisodeStreamsAdapter.DetailsAdHost owner;
    public final AdPlacement episode;
    public final int index;
    public final Dialog dialog;
    public final int kind;

    public StreamOptionListener(EpisodeStreamsAdapter.DetailsAdHost owner, AdPlacement episode, int index, Dialog dialog, int kind) {
        this.owner = owner;
        this.episode = episode;
        this.index = index;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // index is a position in the episode's own video list, so it must be inside getVideos().
        String link = episode.getVideos().get(index).getLink();
        // Numbering here starts at 1; kind 0 or any value above 2 opens the web caster.
        switch (kind) {
            case 1:
                CastHelper.openInVlc(owner.outer.context, link, episode, owner.outer.settingsManager);
                break;
            case 2:
                CastHelper.openInMxPlayer(owner.outer.context, link, episode, owner.outer.settingsManager);
                break;
            default:
                CastHelper.openInWebCaster(owner.outer.context, link, episode, owner.outer.settingsManager);
                break;
        }
        dialog.hide();
    }
}
