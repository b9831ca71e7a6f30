/*
 * Sends a LatestEpisodes entry, with a label, to one of three player helpers in CastHelper and
 * then hides the dialog that offered the choice. The mode fixed at construction selects the
 * helper. Context and settings are read from the DetailsNavigator reached through the holder.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import com.ixbemex.dutafilk21.data.model.episode.LatestEpisodes;

import util.CastHelper;

public final class EpisodeChoiceListener implements View.OnClickListener {
    /**
     * 0 picks the primary player, 1 the secondary, and any other value the tertiary.
     */
    public final int mode;
    public final DetailsNavigator.LatestEpisodesHolder2 owner;
    public final String label;
    public final LatestEpisodes episode;
    public final Dialog dialog;

    public EpisodeChoiceListener(DetailsNavigator.LatestEpisodesHolder2 latestEpisodesHolder2, String label, LatestEpisodes latestEpisodes, Dialog dialog, int mode) {
        this.mode = mode;
        this.owner = latestEpisodesHolder2;
        this.label = label;
        this.episode = latestEpisodes;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The default branch handles every mode other than 0 and 1; case 0 falls through to the
        // code after the switch.
        switch (this.mode) {
            default: {
                DetailsNavigator.LatestEpisodesHolder2 latestEpisodesHolder2 = this.owner;
                String label = this.label;
                LatestEpisodes latestEpisodes = this.episode;
                Dialog dialog = this.dialog;
                DetailsNavigator detailsNavigator = latestEpisodesHolder2.navigator;
                // The dialog is hidden only after the helper returns, so a throw inside the helper
                // leaves it showing.
                CastHelper.openEpisodeInTertiaryPlayer(detailsNavigator.context, label, latestEpisodes, detailsNavigator.settingsManager);
                dialog.hide();
                return;
            }
            case 1: {
                DetailsNavigator.LatestEpisodesHolder2 latestEpisodesHolder2 = this.owner;
                String label = this.label;
                LatestEpisodes latestEpisodes = this.episode;
                Dialog dialog = this.dialog;
                DetailsNavigator detailsNavigator = latestEpisodesHolder2.navigator;
                CastHelper.openEpisodeInSecondaryPlayer(detailsNavigator.context, label, latestEpisodes, detailsNavigator.settingsManager);
                dialog.hide();
                return;
            }
            case 0: 
        }
        DetailsNavigator.LatestEpisodesHolder2 latestEpisodesHolder2 = this.owner;
        String label = this.label;
        LatestEpisodes latestEpisodes = this.episode;
        Dialog dialog = this.dialog;
        DetailsNavigator detailsNavigator = latestEpisodesHolder2.navigator;
        // Mode 0 path, same shape as the two above but with the primary player.
        CastHelper.openEpisodeInPrimaryPlayer(detailsNavigator.context, label, latestEpisodes, detailsNavigator.settingsManager);
        dialog.hide();
    }
}
