package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.ixbemex.dutafilk21.ui.seriedetails.SerieDetailsActivity;

import seasons.SeasonInfo;
import model.AdPlacement;
import placements.SourceQuality;
import app.util.CastHelper;

/**
 * Opens a link with the secondary player once for every episode of the season, hiding the dialog
 * on each pass. An empty episode list opens nothing and leaves the dialog showing.
 */
public final class SerieOptionClickListener implements View.OnClickListener {
    public final int action;
    public final SerieDetailsActivity.StreamObserver owner;
    public final SeasonInfo source;
    public final int position;
    public final Dialog dialog;

    public SerieOptionClickListener(SerieDetailsActivity.StreamObserver owner, SeasonInfo source, int position, Dialog dialog, int action) {
        this.action = action;
        this.owner = owner;
        this.source = source;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                for (Object q : source.getEpisodes()) {

                    // The link always comes from episode 0's videos at position, while each
                    // episode q is passed with it. Episodes must be AdPlacement and videos
                    // SourceQuality.
                    CastHelper.openEpisodeWithSecondaryPlayer(owner.activity, ((SourceQuality) (((AdPlacement) source.getEpisodes().get(0)).getVideos()).get(position)).getLink(), (AdPlacement) q, owner.activity.playerSettings);
                    dialog.hide();
                }
                break;
            default:
                for (Object q : source.getEpisodes()) {

                    CastHelper.openEpisodeWithSecondaryPlayer(owner.activity, ((SourceQuality) (((AdPlacement) source.getEpisodes().get(0)).getVideos()).get(position)).getLink(), (AdPlacement) q, owner.activity.playerSettings);
                    dialog.hide();
                }
                break;
        }
    }
}
