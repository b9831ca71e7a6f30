/*
 * Takes the links LinkResolver found for a live channel and plays one in the EasyPlexMainPlayer
 * that hosts the list. A single result plays at once. With several, quality labels fill a dialog
 * and the tapped index selects the url. play stores the new media source in the adapter's
 * mediaModel, starts it, then marks a stream as selected.
 */
package ads2;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.easyplex.easyplexsupportedhosts.LinkResolver;
import com.easyplex.easyplexsupportedhosts.QualityOption;
import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import sources.GenreSource;

/**
 * The resolved links of a live channel's stream picked in the player (ActionClickListener type 2):
 * several qualities are offered, a single one replaces the link being played.
 */
public final class StreamResolveCallback implements LinkResolver.LinkResolverCallback {
    public final MediaStreamListAdapter.ViewHolder holder;
    public final GenreSource stream;

    public StreamResolveCallback(MediaStreamListAdapter.ViewHolder holder, GenreSource stream) {
        this.holder = holder;
        this.stream = stream;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> options, boolean several) {
        if (!several) {
            // With several false, only options.get(0) is used, and an empty list would throw here.
            play(options.get(0).url);
            return;
        }
        // Labels follow options order, so the which index from the dialog picks the matching url.
        String[] qualities = new String[options.size()];
        for (int i = 0; i < options.size(); i++) {
            qualities[i] = options.get(i).quality;
        }
        new AlertDialog.Builder(holder.outer.context, R.style.MyAlertDialogTheme)
                .setTitle(R.string.select_qualities)
                .setItems(qualities, (dialog, which) -> play(options.get(which).url))
                .show();
    }

    private void play(String url) {
        // The list's context must be the EasyPlexMainPlayer, or this cast throws
        // ClassCastException.
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) holder.outer.context;
        // The source is built from the channel's server name and the chosen url. It is kept on the
        // adapter, so it remains reachable after this callback ends.
        holder.outer.mediaModel = player.withLink(stream.getServer(), url);
        player.startPlayback(holder.outer.mediaModel);
        player.setStreamSelected(true);
    }

    @Override
    public void onError() {
        Toast.makeText(holder.outer.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
