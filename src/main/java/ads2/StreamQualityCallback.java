/*
 * Handles the resolver's result when the user switches to another stream source during playback. A
 * drive result shows a quality dialog handled by EpisodeQualityListener. Any other non-empty
 * result builds a new play request from the first link plus the metadata of what the player
 * controller is playing now, starts it and marks the stream as changed. The adapter's context and
 * listener are both cast to EasyPlexMainPlayer.
 */
package ads2;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

import app.ads.EpisodeQualityListener;
import app.player.PlayerController;
import com.easyplex.easyplexsupportedhosts.LinkResolver;
import playback.MediaSourceFactory;
import com.easyplex.easyplexsupportedhosts.QualityOption;
import sources.GenreSource;

import java.util.ArrayList;

public class StreamQualityCallback implements LinkResolver.LinkResolverCallback {

    public final StreamListAdapter.StreamViewHolder holder;
    public final GenreSource stream;

    public StreamQualityCallback(StreamListAdapter.StreamViewHolder holder, GenreSource stream) {
        this.holder = holder;
        this.stream = stream;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean isDrive) {

        // If isDrive is false, no dialog is shown and qualities.get(0) is used; with no option
        // that path reports the error instead.
        if (isDrive) {

            // A null drive list shows the literal text NULL and plays nothing.
            if (qualities != null) {

                // Each option gives one label, in list order, and the dialog's item index matches
                // the position in qualities.
                CharSequence[] finalQualityArray = new CharSequence[qualities.size()];
                for (int q = 0; q < qualities.size(); q++) {
                    finalQualityArray[q] = qualities.get(q).label;

                }

                AlertDialog.Builder clicked = new AlertDialog.Builder(holder.adapter.context, R.style.MyAlertDialogTheme);
                clicked.setTitle(holder.adapter.context.getString(R.string.select_qualities))
                        .setCancelable(true)
                        .setItems(finalQualityArray, new EpisodeQualityListener(this, qualities, stream))
                        .show();

            } else {
                Toast.makeText(holder.adapter.context, "NULL", Toast.LENGTH_SHORT).show();
            }

        } else if (qualities == null || qualities.isEmpty()) {
            onError();
        } else {
            // Everything except the url and the drive version comes from the current player
            // controller state. The new stream keeps the media id, subtitle, type, quality,
            // artwork, premium flag, retry count, skip seconds, genre and progress of the one
            // playing now.
            String mediaId = ((PlayerController) ((EasyPlexMainPlayer) holder.adapter.context).getPlayerController()).getMediaId();
            String subtitle = ((PlayerController) ((EasyPlexMainPlayer) holder.adapter.context).getPlayerController()).getSubtitle();
            String type = ((PlayerController) ((EasyPlexMainPlayer) holder.adapter.context).getPlayerController()).getType();
            String quality = ((PlayerController) ((EasyPlexMainPlayer) holder.adapter.context).getPlayerController()).getQuality();
            // getArtwork is passed through String.valueOf before it goes into the request.
            String artwork = String.valueOf(((PlayerController) ((EasyPlexMainPlayer) holder.adapter.context).getPlayerController()).getArtwork());
            String description = ((PlayerController) ((EasyPlexMainPlayer) holder.adapter.context).getPlayerController()).getDescription();


            MediaSourceFactory playRequest = MediaSourceFactory.create(
                    mediaId,
                    subtitle,
                    quality,
                    type,
                    description,
                    qualities.get(0).url,
                    artwork,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    ((PlayerController) ((EasyPlexMainPlayer) holder.adapter.context).getPlayerController()).premium.get(),
                    stream.getDriveVersion(),
                    null,
                    ((PlayerController) ((EasyPlexMainPlayer) holder.adapter.context).getPlayerController()).getExternalId(),
                    ((PlayerController) ((EasyPlexMainPlayer) holder.adapter.context).getPlayerController()).getPosterPath(),
                    ((PlayerController) ((EasyPlexMainPlayer) holder.adapter.context).getPlayerController()).retryCount.get(),
                    ((PlayerController) ((EasyPlexMainPlayer) holder.adapter.context).getPlayerController()).skipSeconds.get(),
                    ((PlayerController) ((EasyPlexMainPlayer) holder.adapter.context).getPlayerController()).getGenreName(),
                    null,
                    ((PlayerController) ((EasyPlexMainPlayer) holder.adapter.context).getPlayerController()).progressFraction.get());
            // The request is saved on the adapter before playStream. After playback starts,
            // setStreamChanged(true) is called on the listener.
            holder.adapter.playRequest = playRequest;
            ((EasyPlexMainPlayer) holder.adapter.context).playStream(holder.adapter.playRequest);
            ((EasyPlexMainPlayer) holder.adapter.listener).setStreamChanged(true);

        }


    }

    @Override
    public void onError() {
        // Nothing is retried or played; only the toast appears.
        Toast.makeText(holder.adapter.context, "Error", Toast.LENGTH_SHORT).show();

    }

}
