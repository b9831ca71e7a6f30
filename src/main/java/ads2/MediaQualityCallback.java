/*
 * Receives the resolver's result for the video at index within a media. For a drive result it
 * shows a quality dialog; otherwise it plays the first returned link at once. The play path builds
 * a request from the media and that video, stores it in the adapter's pendingRequest and starts it
 * in EasyPlexMainPlayer. An error or a null drive list only shows a toast.
 */
package ads2;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

import ads.StreamDialogClickListener;
import com.easyplex.easyplexsupportedhosts.LinkResolver;
import playback.MediaSourceFactory;
import com.easyplex.easyplexsupportedhosts.QualityOption;

import java.util.ArrayList;

public class MediaQualityCallback implements LinkResolver.LinkResolverCallback {
    public final MediaAdsAdapter adapter;
    public final Media media;
    /**
     * index selects the entry in media.getVideos(), and the play path reads that entry's name and
     * drive version, so it must be in range.
     */
    public final int index;

    public MediaQualityCallback(MediaAdsAdapter adapter, Media media, int i) {
        this.adapter = adapter;
        this.media = media;
        index = i;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualityOptions, boolean isDrive) {
        // A drive result can hold several qualities, so the user picks one.
        // StreamDialogClickListener receives this callback, the media, the index and the full
        // list.
        if (isDrive) {
            if (qualityOptions != null) {

                CharSequence[] finalQualityArray = new CharSequence[qualityOptions.size()];
                for (int q = 0; q < qualityOptions.size(); q++) {
                    finalQualityArray[q] = qualityOptions.get(q).label;

                }

                AlertDialog.Builder clicked = new AlertDialog.Builder(adapter.context, R.style.MyAlertDialogTheme);
                clicked.setTitle(adapter.context.getString(R.string.select_qualities))
                        .setCancelable(true)
                        .setItems(finalQualityArray, new StreamDialogClickListener(this, media, index, qualityOptions))
                        .show();

            } else {
                // A null drive list shows the literal text NULL and plays nothing.
                Toast.makeText(adapter.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // A non-drive result uses only the first option's url. A null list throws
            // NullPointerException here, and an empty one throws IndexOutOfBoundsException.
            MediaSourceFactory playRequest = MediaSourceFactory.create(
                    media.getId(),
                    null,
                    media.getVideos().get(index).getName(),
                    "0",
                    media.getDescription(),
                    qualityOptions.get(0).url,
                    media.getToken(),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    media.getPremium(),
                    media.getVideos().get(index).getDriveVersion(),
                    null,
                    media.getExternalId(),
                    media.getPosterPath(),
                    media.getRetryCount(),
                    media.getSkipSeconds(),
                    adapter.genreName,
                    null,
                    media.getProgressFraction());
            // The request is kept on the adapter before play, so other code using the adapter can
            // read the current request.
            adapter.pendingRequest = playRequest;
            ((EasyPlexMainPlayer) adapter.context).playMovie(adapter.pendingRequest);
        }
    }

    @Override
    public void onError() {
        // Nothing is retried or played; the user sees only the toast.
        Toast.makeText(adapter.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
