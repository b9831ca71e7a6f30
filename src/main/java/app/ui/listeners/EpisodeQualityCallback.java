/*
 * Takes the quality list that LinkResolver produces for an episode and either lets the user pick
 * one in a dialog or plays the first one directly. A pick goes to EpisodeQualityListener with the
 * same list and episode, so the index the dialog reports matches the entry in qualities.
 */
package app.ui.listeners;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.model.episode.LatestEpisodes;
import com.ixbemex.dutafilk21.ui.seriedetails.EpisodeDetailsActivity;

import java.util.ArrayList;

import app.ads.EpisodeQualityListener;
import com.easyplex.easyplexsupportedhosts.LinkResolver;
import com.easyplex.easyplexsupportedhosts.QualityOption;

public class EpisodeQualityCallback implements LinkResolver.LinkResolverCallback {
    public final EpisodeDetailsActivity activity;
    public final LatestEpisodes episodes;

    public EpisodeQualityCallback(EpisodeDetailsActivity activity, LatestEpisodes episodes) {
        this.activity = activity;
        this.episodes = episodes;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean isOverridable) {
        // When isOverridable is false, the picker is skipped and the url of entry 0 is played, so
        // that branch expects a list with at least one entry.
        if (isOverridable) {
            if (qualities != null) {
                // Labels are copied in list order, so the dialog index maps back to the same
                // QualityOption; for example, qualities [720p, 1080p] gives labels 0 and 1 for
                // list positions 0 and 1.
                CharSequence[] qualitiesCharSequence = new CharSequence[qualities.size()];
                for (int i = 0; i < qualities.size(); i++) {
                    qualitiesCharSequence[i] = qualities.get(i).quality;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogTheme);
                builder.setTitle(activity.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(qualitiesCharSequence, new EpisodeQualityListener(this, qualities, episodes));
                builder.show();
            } else Toast.makeText(activity, "NULL", Toast.LENGTH_SHORT).show();
        } else {
            activity.playEpisode(episodes, qualities.get(0).url);
        }
    }

    @Override
    public void onError() {
        Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
    }
}
