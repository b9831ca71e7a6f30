/*
 * Receives resolved qualities for one episode of a placement and turns them into a download. When
 * a filter was applied, the labels fill a cancelable dialog whose DialogChoiceListener (kind 1)
 * downloads the tapped entry. Otherwise the first quality downloads at once, and a null or empty
 * list is treated as an error. sources and index pass through unchanged to owner.downloadEpisode.
 */
package ads;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.ixbemex.dutafilk21.R;

import java.util.ArrayList;
import java.util.List;

import com.easyplex.easyplexsupportedhosts.LinkResolver;
import com.easyplex.easyplexsupportedhosts.QualityOption;
import model.AdPlacement;

public class MovieQualityCallback implements LinkResolver.LinkResolverCallback {
    public final HomeAdController owner;
    /**
     * Despite its name, this holds the AdPlacement being downloaded, which is passed on as the
     * episode.
     */
    public final AdPlacement qualityList;
    public final List sources;
    public final int index;

    public MovieQualityCallback(HomeAdController owner, AdPlacement qualityList, List sources, int index) {
        this.owner = owner;
        this.qualityList = qualityList;
        this.sources = sources;
        this.index = index;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean appliedFilter) {
        if (appliedFilter) {
            if (qualities != null) {
                CharSequence[] qualityLabels = new CharSequence[qualities.size()];
                for (int i = 0; i < qualities.size(); i++) {
                    qualityLabels[i] = qualities.get(i).quality;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(owner.context, R.style.MyAlertDialogTheme);
                builder.setTitle(owner.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                DialogChoiceListener listener = new DialogChoiceListener(this, qualityList, qualities, sources, index);
                builder.setItems(qualityLabels, listener);
                builder.show();
            } else {
                // A null list with a filter applied only shows a short toast; nothing downloads.
                Toast.makeText(owner.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else if (qualities == null || qualities.isEmpty()) {
            onError();
        } else {
            // This path downloads the first quality; with none it reports the error above.
            owner.downloadEpisode(qualityList, qualities.get(0).url, sources, index);
        }
    }

    @Override
    public void onError() {
        // Reached both from the resolver's own failure and from the empty-list case above; either
        // way it ends in a short toast.
        Toast.makeText(owner.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
