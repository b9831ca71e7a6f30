/*
 * Turns the qualities that LinkResolver found for one server of an episode into a choice dialog.
 * The constructor captures the adapter, media, episode, server name and row position.
 * onQualitiesLoaded builds one label per option and passes every captured value, with the option
 * list itself, to a QualityChoiceClickListener that acts on the tapped item. onError shows a short
 * toast.
 */
package ads2;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.easyplex.easyplexsupportedhosts.LinkResolver;
import com.easyplex.easyplexsupportedhosts.QualityOption;
import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Media;

import java.util.ArrayList;

import app.ads.QualityChoiceClickListener;
import model.AdPlacement;

/** The resolved qualities of the server picked for an episode of PlayerEpisodesAdapter. */
public class ServerQualityCallback implements LinkResolver.LinkResolverCallback {
    public final PlayerEpisodesAdapter adapter;
    public final Media media;
    public final AdPlacement episode;
    public final String server;
    public final int position;

    public ServerQualityCallback(PlayerEpisodesAdapter adapter, Media media, AdPlacement episode, String server, int position) {
        this.adapter = adapter;
        this.media = media;
        this.episode = episode;
        this.server = server;
        this.position = position;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> options, boolean several) {
        // Labels keep the order of options, so the index the dialog reports for a tap also indexes
        // options. With three options, tapping the second label reports 1, and options.get(1) is
        // the matching source.
        String[] qualities = new String[options.size()];
        for (int i = 0; i < options.size(); i++) {
            qualities[i] = options.get(i).quality;
        }
        // The dialog opens on adapter.player and is shown for any number of options, one included.
        new AlertDialog.Builder(adapter.player, R.style.MyAlertDialogTheme)
                .setTitle(R.string.select_qualities)
                .setItems(qualities, new QualityChoiceClickListener(this, media, server, adapter.sourceType,
                        media.getName(), options, episode.getStillPath(),
                        com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer.parseInt(episode.getEpisodeNumber()),
                        null, episode.getId(), null, episode.getName(), null, episode.getId(), position,
                        media.getPosterPath(), episode.getSkipStart(), episode.getSkipEnd(), media.getVoteAverage()))
                .show();
    }

    @Override
    public void onError() {
        Toast.makeText(adapter.player, "Error", Toast.LENGTH_SHORT).show();
    }
}
