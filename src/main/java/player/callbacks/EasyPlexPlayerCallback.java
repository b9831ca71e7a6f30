/*
 * Turns the resolver's quality options into a list dialog on the player. A tap hands the media,
 * the source position and the full options list to StreamDialogClickListener. Labels are built in
 * the same order as options, so a tapped row's index is also its index in options. A resolver
 * failure only shows a toast.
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

import ads.StreamDialogClickListener;

/**
 * The resolved links of a movie source picked in the player: the user picks a quality, which
 * replaces the source being played.
 */
public class EasyPlexPlayerCallback implements LinkResolver.LinkResolverCallback {
    public final EasyPlexMainPlayer player;
    public final Media media;
    /**
     * Not used here; it is only forwarded to the dialog's listener.
     */
    public final int position;

    public EasyPlexPlayerCallback(EasyPlexMainPlayer player, Media media, int position) {
        this.player = player;
        this.media = media;
        this.position = position;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> options, boolean several) {
        // Index i of the label array matches index i of options. An empty options list gives a
        // dialog with no rows.
        String[] qualities = new String[options.size()];
        for (int i = 0; i < options.size(); i++) {
            qualities[i] = options.get(i).quality;
        }
        new AlertDialog.Builder(player, R.style.MyAlertDialogTheme)
                .setTitle(R.string.select_qualities)
                .setItems(qualities, new StreamDialogClickListener(this, media, position, options))
                .show();
    }

    @Override
    public void onError() {
        // Shows only a generic toast; the current source keeps playing.
        Toast.makeText(player, "Error", Toast.LENGTH_SHORT).show();
    }
}
