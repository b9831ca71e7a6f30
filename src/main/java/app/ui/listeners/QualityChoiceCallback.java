/*
 * Receives the stream qualities a link resolver found for one episode and either lets the user
 * pick one from a dialog or starts streaming the first one at once. In the dialog path,
 * StreamDialogClickListener gets this callback, the request, the full quality list and the
 * position, and acts on the tapped item. In the direct path, the host's startStreaming gets the
 * URL of entry 0 and the video at the same position. A null list in the dialog path, and any
 * resolver error, only show a short toast.
 */
package app.ui.listeners;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.ixbemex.dutafilk21.R;

import java.util.ArrayList;

import ads.StreamDialogClickListener;
import model.AdPlacement;
import com.easyplex.easyplexsupportedhosts.QualityOption;
import com.easyplex.easyplexsupportedhosts.LinkResolver;

import timber.log.Timber;

public class QualityChoiceCallback implements LinkResolver.LinkResolverCallback {
    public final AdPlacement request;
    public final int position;
    public final EpisodeStreamsAdapter.DetailsAdHost outer;
    public QualityChoiceCallback(EpisodeStreamsAdapter.DetailsAdHost outer, AdPlacement request, int position) {
        this.outer = outer;
        this.request = request;
        this.position = position;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean shouldShowDialog) {
        // The resolver's flag picks the path: true builds a chooser, false takes entry 0 without
        // asking.
        if (shouldShowDialog)
        {

            if (qualities != null)
            {
                // show select dialog
                CharSequence[] values = new CharSequence[qualities.size()];
                // Labels are copied in list order, so dialog item i stands for qualities.get(i)
                // when the click listener reads it.
                for(int i=0; i < qualities.size(); ++i)
                    values[i] = qualities.get(i).quality;
                AlertDialog.Builder builder = new AlertDialog.Builder(outer.owner.context, R.style.MyAlertDialogTheme);
                builder.setTitle(outer.owner.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                // The click listener keeps this callback so it can reach the same host and context
                // after the dialog closes.
                StreamDialogClickListener listener  = new StreamDialogClickListener(QualityChoiceCallback.this, request, qualities, position);
                builder.setItems(values, listener);
                builder.show();
            }
            else
                Toast.makeText(outer.owner.context, "NULL", Toast.LENGTH_SHORT).show();
        } else {
            // position indexes both the request's video list and the resolved stream, so it must
            // be a valid index into getVideos().
            outer.startStreaming(request, position, qualities.get(0).url, request.getVideos().get(position));
            Timber.d("URL IS :%s", qualities.get(0).url);
        }
    }

    @Override
    public void onError() {
        Toast.makeText(outer.owner.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
