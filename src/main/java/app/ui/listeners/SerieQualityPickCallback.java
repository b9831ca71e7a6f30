/*
 * Resolver callback for a stream of EpisodeStreamsAdapter that ends in the primary player. If
 * qualities can be overridden, it lists their labels in a dialog and hands the choice to
 * DialogChoiceListener along with item, list and index. Otherwise it starts the first quality at
 * once through startPrimaryStream. A null list in the overridable case only shows a short toast.
 */
package app.ui.listeners;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.ixbemex.dutafilk21.R;

import java.util.ArrayList;
import java.util.List;

import ads.DialogChoiceListener;
import model.AdPlacement;
import placements.SourceQuality;
import com.easyplex.easyplexsupportedhosts.LinkResolver;
import com.easyplex.easyplexsupportedhosts.QualityOption;

public class SerieQualityPickCallback implements LinkResolver.LinkResolverCallback {
    public final EpisodeStreamsAdapter owner;
    public final AdPlacement item;
    public final List list;
    public final int index;

    public SerieQualityPickCallback(EpisodeStreamsAdapter owner, AdPlacement item, List list, int index) {
        this.owner = owner;
        this.item = item;
        this.list = list;
        this.index = index;
    }

        @Override
        public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean isOverridable) {
        if (isOverridable) {
            if (qualities != null) {
                        // Labels keep list order, so the index the dialog returns selects the same
                        // QualityOption.
                        CharSequence[] qualitiesCharSequence = new CharSequence[qualities.size()];
                        for (int i = 0; i < qualities.size(); i++) {
                        qualitiesCharSequence[i] = qualities.get(i).quality;
                        }

                AlertDialog.Builder builder = new AlertDialog.Builder(owner.context, R.style.MyAlertDialogTheme);
                builder.setTitle(owner.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(qualitiesCharSequence, new DialogChoiceListener(this, item, qualities, list, index));
                        builder.show();
                    } else
                Toast.makeText(owner.context, "NULL", Toast.LENGTH_SHORT).show();


        } else {
            // list.get(index) is cast to SourceQuality and passed with the url, so index must
            // point into list and qualities must hold at least one entry on this path.
            owner.startPrimaryStream(item, qualities.get(0).url, (SourceQuality) list.get(index));
        }
    }

        @Override
        public void onError() {
        Toast.makeText(owner.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
