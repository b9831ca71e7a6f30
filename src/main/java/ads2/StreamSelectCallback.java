/*
 * Handles the resolved links of a server row. A single result goes straight to the holder's
 * resolveStream with the placement and row position. Several results are listed by quality in a
 * dialog. Its tap handler, StreamDialogClickListener, receives this callback, the placement, the
 * full option list and the position. Errors show a short toast.
 */
package ads2;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.easyplex.easyplexsupportedhosts.LinkResolver;
import com.easyplex.easyplexsupportedhosts.QualityOption;
import com.ixbemex.dutafilk21.R;

import java.util.ArrayList;

import ads.StreamDialogClickListener;
import model.AdPlacement;

/**
 * The resolved links of a server row in the player (StreamDialogClickListener type 8): several qualities are
 * offered (type 9), a single one plays through the row's resolveStream.
 */
public final class StreamSelectCallback implements LinkResolver.LinkResolverCallback {
    public final MovieStreamsAdapter.MovieStreamsHolder adapter;
    public final Context context;
    public final AdPlacement placement;
    public final int position;

    public StreamSelectCallback(MovieStreamsAdapter.MovieStreamsHolder adapter, Context context, AdPlacement placement, int position) {
        this.adapter = adapter;
        this.context = context;
        this.placement = placement;
        this.position = position;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> options, boolean several) {
        if (!several) {
            // Only the first option's url is used when several is false.
            adapter.resolveStream(placement, options.get(0).url, position);
            return;
        }
        // Labels follow options order, so a tap on the third label gives index 2, and the listener
        // reads options.get(2).
        String[] qualities = new String[options.size()];
        for (int i = 0; i < options.size(); i++) {
            qualities[i] = options.get(i).quality;
        }
        // The stored context hosts the dialog, so it must be an activity context, as AlertDialog
        // requires.
        new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                .setTitle(R.string.select_qualities)
                .setItems(qualities, new StreamDialogClickListener(this, placement, options, position))
                .show();
    }

    @Override
    public void onError() {
        Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
    }
}
