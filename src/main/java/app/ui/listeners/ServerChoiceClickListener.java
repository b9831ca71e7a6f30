package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.ixbemex.dutafilk21.ui.seriedetails.SerieQualityMenu;

import java.util.ArrayList;

import seasons.SeasonInfo;
import model.AdPlacement;
import com.easyplex.easyplexsupportedhosts.QualityOption;
import app.util.CastHelper;

/**
 * Opens the chosen resolved URL once for each episode of the season. Action 0 uses the primary
 * player, 1 the secondary, and any other value the tertiary.
 */
public final class ServerChoiceClickListener implements View.OnClickListener {
    public final int action;
    public final SerieQualityMenu owner;
    public final SeasonInfo source;
    public final ArrayList qualities;
    public final int position;
    public final Dialog dialog;

    public ServerChoiceClickListener(SerieQualityMenu owner, SeasonInfo source, ArrayList qualities, int position, Dialog dialog, int action) {
        this.action = action;
        this.owner = owner;
        this.source = source;
        this.qualities = qualities;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Every episode gets the same URL. qualities[position] must be a QualityOption,
                // and an empty episode list leaves the dialog showing.
                for (Object q : source.getEpisodes()) {
                    CastHelper.openEpisodeWithPrimaryPlayer(owner.observer.activity, ((QualityOption)qualities.get(position)).url, (AdPlacement)q, owner.observer.activity.playerSettings);
                    dialog.hide();
                }
                break;
            case 1:
                for (Object q : source.getEpisodes()) {
                    CastHelper.openEpisodeWithSecondaryPlayer(owner.observer.activity, ((QualityOption)qualities.get(position)).url, (AdPlacement)q, owner.observer.activity.playerSettings);
                    dialog.hide();
                }
                break;
            default:
                for (Object q : source.getEpisodes()) {

                    CastHelper.openEpisodeWithTertiaryPlayer(owner.observer.activity, ((QualityOption)qualities.get(position)).url, (AdPlacement) q, owner.observer.activity.playerSettings);
                    dialog.hide();
                }
                break;
        }
    }
}
