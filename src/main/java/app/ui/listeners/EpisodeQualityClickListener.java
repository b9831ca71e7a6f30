/*
 * Click handler for one quality entry of an episode: it opens that entry's url in the player
 * chosen by action, then hides the dialog. Both constructors fill the same fields. The second one
 * fixes action at 3, which falls to the default branch and plays inside EpisodeDetailsActivity
 * rather than through CastHelper.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.ixbemex.dutafilk21.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import com.easyplex.easyplexsupportedhosts.QualityOption;
import util.CastHelper;

public final class EpisodeQualityClickListener implements View.OnClickListener {
    public final int action;
    public final EpisodeQualityCallback owner;
    public final LatestEpisodes episodes;
    public final ArrayList qualities;
    public final int position;
    public final Dialog dialog;

    /**
     * action selects the player: 0 is primary, 1 is secondary, 2 is tertiary, and any other value
     * uses the activity's own playEpisode.
     */
    public EpisodeQualityClickListener(EpisodeQualityCallback owner, ArrayList qualities, int position, LatestEpisodes episodes, Dialog dialog, int action) {
        this.action = action;
        this.owner = owner;
        this.qualities = qualities;
        this.position = position;
        this.episodes = episodes;
        this.dialog = dialog;
    }

    /**
     * The argument order differs from the other constructor, with episodes before qualities, and
     * there is no action parameter.
     */
    public EpisodeQualityClickListener(EpisodeQualityCallback owner, LatestEpisodes episodes, ArrayList qualities, int position, Dialog dialog) {
        this.action = 3;
        this.owner = owner;
        this.episodes = episodes;
        this.qualities = qualities;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Each branch reads the QualityOption at position, so position must be a valid index into
        // qualities. The dialog is hidden, not dismissed, after the player starts.
        switch (this.action) {
            case 0:
                    CastHelper.openLatestEpisodeWithPrimaryPlayer(this.owner.activity, ((QualityOption)this.qualities.get(this.position)).url, this.episodes, this.owner.activity.playerSettings);
                this.dialog.hide();
                break;
            case 1:
                    CastHelper.openLatestEpisodeWithSecondaryPlayer(this.owner.activity, ((QualityOption)this.qualities.get(this.position)).url, this.episodes, this.owner.activity.playerSettings);
                this.dialog.hide();
                break;
            case 2:
                    CastHelper.openLatestEpisodeWithTertiaryPlayer(this.owner.activity, ((QualityOption)this.qualities.get(this.position)).url, this.episodes, this.owner.activity.playerSettings);
                this.dialog.hide();
                break;
            default:
                    this.owner.activity.playEpisode(this.episodes, ((QualityOption)this.qualities.get(this.position)).url);
                this.dialog.hide();
        }
    }
}
