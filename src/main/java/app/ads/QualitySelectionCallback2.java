/*
 * Receives the resolved stream qualities for a latest-episode entry. If no dialog is wanted, it
 * plays the first quality's URL at once. Otherwise it lists the quality labels in a cancellable
 * dialog whose choice is handled by an EpisodeQualityListener holding the same episode and list. A
 * null list in dialog mode shows a toast, and a resolve error shows a fixed error toast.
 */
package app.ads;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import com.easyplex.easyplexsupportedhosts.QualityOption;
import com.easyplex.easyplexsupportedhosts.LinkResolver.LinkResolverCallback;
import app.ads.DetailsNavigator.LatestEpisodesHolder2;

public class QualitySelectionCallback2 implements LinkResolverCallback {
    public final LatestEpisodesHolder2 host;
    public final LatestEpisodes episodes;

    public QualitySelectionCallback2(LatestEpisodesHolder2 host, LatestEpisodes episodes) {
        this.host = host;
        this.episodes = episodes;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean isDialog) {
        // This path takes the first entry without checking the list, so it expects at least one
        // quality. It plays that entry with a final argument of 0.
        if (!isDialog) {
            host.playEpisodeUrl(episodes, qualities.get(0).url, 0);
        } else if (qualities != null) {
            // Labels keep list order, so entry i in the dialog is qualities.get(i), the same list
            // handed to the listener.
            CharSequence[] items = new CharSequence[qualities.size()];
            for (int i = 0; i < qualities.size(); i++) {
                items[i] = qualities.get(i).label;
            }
            // The dialog uses the host owner's context with MyAlertDialogTheme, and setCancelable
            // lets the user close it without choosing.
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(host.owner.context, R.style.MyAlertDialogTheme);
            String title = host.owner.context.getString(R.string.select_qualities);
            dialogBuilder.setTitle(title);
            dialogBuilder.setCancelable(true);
            LatestEpisodes episode = episodes;
            EpisodeQualityListener listener = new EpisodeQualityListener(this, episode, qualities);
            dialogBuilder.setItems(items, listener);
            dialogBuilder.show();
        } else {
            Toast.makeText(host.owner.context, "NULL", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError() {
        Toast.makeText(host.owner.context, "Video Rusak. Lapor ke Admin", Toast.LENGTH_SHORT).show();
    }
}
