/*
 * Gets the resolver's quality options for an episode and starts the stream through the
 * controller's startStream. The original qualities list and position pass through unchanged
 * whichever option is chosen.
 */
package ads;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.easyplex.easyplexsupportedhosts.LinkResolver;
import com.easyplex.easyplexsupportedhosts.QualityOption;
import com.ixbemex.dutafilk21.R;

import java.util.ArrayList;
import java.util.List;

import model.AdPlacement;

/**
 * Link resolver answer for an episode's quality in stream mode 1 (StreamDialogClickListener type 0): the user
 * picks one of several links, or the only one starts.
 */
public class StreamQualityCallback implements LinkResolver.LinkResolverCallback {
    public final HomeAdController adapter;
    public final AdPlacement placement;
    public final List qualities;
    public final int position;

    public StreamQualityCallback(HomeAdController adapter, AdPlacement placement, List qualities, int position) {
        this.adapter = adapter;
        this.placement = placement;
        this.qualities = qualities;
        this.position = position;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> options, boolean several) {
        // With several options, their labels fill a cancelable alert dialog and the tapped row's
        // url starts. Cancelling starts nothing.
        if (several) {
            CharSequence[] labels = new CharSequence[options.size()];
            for (int i = 0; i < options.size(); i++) {
                labels[i] = options.get(i).label;
            }
            new AlertDialog.Builder(adapter.context, R.style.MyAlertDialogTheme)
                    .setTitle(adapter.context.getString(R.string.select_qualities))
                    .setCancelable(true)
                    .setItems(labels, (dialog, which) -> adapter.startStream(placement, options.get(which).url, qualities, position))
                    .show();
        } else {
            // Index 0 is read without a check, so a single-option answer must hold at least one
            // entry.
            adapter.startStream(placement, options.get(0).url, qualities, position);
        }
    }

    @Override
    public void onError() {
        // Only a short toast: nothing starts and no retry is made.
        Toast.makeText(adapter.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
