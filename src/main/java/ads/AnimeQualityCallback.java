/*
 * Receives the resolver's quality list for one video of a placement, then either lets the user
 * pick a quality or starts playback at once. When a filter was applied, each QualityOption label
 * fills a cancelable dialog and StreamDialogClickListener handles the pick. Otherwise the first
 * option's URL and the indexed video go to owner.startPlayer. The owner's controller supplies the
 * Context for dialogs and toasts.
 */
package ads;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.ixbemex.dutafilk21.R;

import java.util.ArrayList;

import com.easyplex.easyplexsupportedhosts.LinkResolver;
import com.easyplex.easyplexsupportedhosts.QualityOption;
import timber.log.Timber;
import model.AdPlacement;
import placements.SourceQuality;

public class AnimeQualityCallback implements LinkResolver.LinkResolverCallback {
    public final HomeAdController.AdResultHandler owner;
    public final AdPlacement media;
    public final int index;

    public AnimeQualityCallback(HomeAdController.AdResultHandler owner, AdPlacement media, int index) {
        this.owner = owner;
        this.media = media;
        this.index = index;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean appliedFilter) {
        if (appliedFilter) {
            if (qualities != null) {
                // Labels keep the list's order, so the dialog's item at position i stands for
                // qualities.get(i).
                CharSequence[] qualityLabels = new CharSequence[qualities.size()];
                for (int i = 0; i < qualities.size(); i++) {
                    qualityLabels[i] = qualities.get(i).quality;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(owner.controller.context, R.style.MyAlertDialogTheme);
                builder.setTitle(owner.controller.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                StreamDialogClickListener listener = new StreamDialogClickListener(this, media, qualities, index);
                builder.setItems(qualityLabels, listener);
                builder.show();
            } else {
                Toast.makeText(owner.controller.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // index does two jobs: it selects the SourceQuality from media.getVideos() and it is
            // also passed to startPlayer, together with the first quality's URL.
            owner.startPlayer(media, index, qualities.get(0).url, (SourceQuality) media.getVideos().get(index));
            Timber.d("URL IS :%s", qualities.get(0).url);
        }
    }

    @Override
    public void onError() {
        Toast.makeText(owner.controller.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
