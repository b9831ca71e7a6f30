/*
 * Handles the resolver's answer for the next movie. When several is true, the options go into a
 * choice dialog driven by DialogChoiceListener. Otherwise the first option's url is wrapped by
 * movieModel with the media and server and goes straight to startPlayback. Failure only shows a
 * toast.
 */
package player.callbacks;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.easyplex.easyplexsupportedhosts.LinkResolver;
import com.easyplex.easyplexsupportedhosts.QualityOption;
import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import ads.DialogChoiceListener;

/**
 * The resolved links of the next movie's hosted video: several qualities are offered in a dialog,
 * a single one plays at once.
 */
public class PlayerStartCallback implements LinkResolver.LinkResolverCallback {
    public final EasyPlexMainPlayer player;
    public final Media media;
    public final String server;

    public PlayerStartCallback(EasyPlexMainPlayer player, Media media, String server) {
        this.player = player;
        this.media = media;
        this.server = server;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> options, boolean several) {
        // Only the resolver's several flag picks the path; the size of options is not checked.
        if (several) {
            String[] qualities = new String[options.size()];
            for (int i = 0; i < options.size(); i++) {
                // Labels follow the options order, so a tapped index also indexes options.
                qualities[i] = options.get(i).quality;
            }
            new AlertDialog.Builder(player, R.style.MyAlertDialogTheme)
                    .setTitle(R.string.select_qualities)
                    .setItems(qualities, new DialogChoiceListener(this, media, server, options, 0))
                    .show();
        } else {
            // Needs at least one option: an empty list throws IndexOutOfBoundsException. Only the
            // first option's url is used; its quality label is dropped.
            player.startPlayback(EasyPlexMainPlayer.movieModel(player, media, server, options.get(0).url));
        }
    }

    @Override
    public void onError() {
        // Shows a generic toast; no playback starts.
        Toast.makeText(player, "Error", Toast.LENGTH_SHORT).show();
    }
}
