/*
 * LinkResolver callback for a movie tapped in MediaAdsAdapter. With a single result it plays the
 * first option's URL. Otherwise it lists the quality labels in an AlertDialog and plays the URL at
 * the chosen index. Playing builds a request with EasyPlexMainPlayer.movieModel, stores it in the
 * adapter's pendingRequest and passes it to the player, so the adapter's context must be that
 * player activity.
 */
package ads2;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.easyplex.easyplexsupportedhosts.LinkResolver;
import com.easyplex.easyplexsupportedhosts.QualityOption;
import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

/**
 * The resolved links of a movie picked in the player's movies list (MediaAdsAdapter.playMedia):
 * several qualities are offered, a single one plays.
 */
public class MovieLinkCallback implements LinkResolver.LinkResolverCallback {
    public final MediaAdsAdapter adapter;
    public final Media movie;
    public final String server;

    public MovieLinkCallback(MediaAdsAdapter adapter, Media movie, String server, String type, String token, int driveVersion) {
        this.adapter = adapter;
        this.movie = movie;
        this.server = server;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> options, boolean several) {
        if (!several) {
            // When several is false, only the first option is read, and any others are ignored.
            play(options.get(0).url);
            return;
        }
        // Labels and options share indexes, so the dialog's which picks the matching URL. For
        // example, which 1 plays options.get(1).url.
        String[] qualities = new String[options.size()];
        for (int i = 0; i < options.size(); i++) {
            qualities[i] = options.get(i).quality;
        }
        new AlertDialog.Builder(adapter.context, R.style.MyAlertDialogTheme)
                .setTitle(R.string.select_qualities)
                .setItems(qualities, (dialog, which) -> play(options.get(which).url))
                .show();
    }

    private void play(String url) {
        // Casting throws ClassCastException if the adapter's context is any other kind of object.
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) adapter.context;
        // The request is kept on the adapter, so the latest one is still there after this callback
        // returns.
        adapter.pendingRequest = EasyPlexMainPlayer.movieModel(player, movie, server, url);
        player.playMovie(adapter.pendingRequest);
    }

    @Override
    public void onError() {
        // A failed resolve only shows a toast; no retry is attempted.
        Toast.makeText(adapter.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
