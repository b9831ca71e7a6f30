/*
 * LinkResolver callback for a server row in ItemListAdapter. It takes the player activity from the
 * row's view context, which must be an EasyPlexMainPlayer for the cast to succeed. One option
 * plays at once; several are listed by quality label and the chosen index plays. Playing swaps in
 * the new link through withLink, using the server's name, and then marks the source as changed.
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
 * The resolved links of a server picked in the player's servers list: several qualities are
 * offered, a single one replaces the link being played.
 */
public class PlayerCallback implements LinkResolver.LinkResolverCallback {
    public final ItemListAdapter.ItemViewHolder holder;
    public final GenreSource server;

    public PlayerCallback(ItemListAdapter.ItemViewHolder holder, GenreSource server) {
        this.holder = holder;
        this.server = server;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> options, boolean several) {
        // The player is read when the results arrive, so the row must still be attached to the
        // player activity.
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) holder.itemView.getContext();
        if (!several) {
            play(player, options.get(0).url);
            return;
        }
        // Labels are copied in option order, so the picked index selects the same option's URL.
        // For example, picking the third label plays options.get(2).url.
        String[] qualities = new String[options.size()];
        for (int i = 0; i < options.size(); i++) {
            qualities[i] = options.get(i).quality;
        }
        new AlertDialog.Builder(player, R.style.MyAlertDialogTheme)
                .setTitle(R.string.select_qualities)
                .setItems(qualities, (dialog, which) -> play(player, options.get(which).url))
                .show();
    }

    private void play(EasyPlexMainPlayer player, String url) {
        player.startPlayback(player.withLink(server.getServer(), url));
        // The changed flag is set after startPlayback, every time this callback plays.
        player.setSourceChanged(true);
    }

    @Override
    public void onError() {
        // On failure only a toast appears, and the current link keeps playing.
        Toast.makeText(holder.itemView.getContext(), "Error", Toast.LENGTH_SHORT).show();
    }
}
