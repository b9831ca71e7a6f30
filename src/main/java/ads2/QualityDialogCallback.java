package ads2;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.ads.QualityChoiceClickListener;
import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import com.easyplex.easyplexsupportedhosts.QualityOption;
import playback.MediaSourceFactory;
import com.easyplex.easyplexsupportedhosts.LinkResolver;

/**
 * Receives the resolved quality options for an episode. With several options it asks the user to
 * pick one; otherwise it starts playback at once with the first option.
 */
public class QualityDialogCallback implements LinkResolver.LinkResolverCallback {

    public final AnimeEpisodeAdapter.StartAppAdHost.Item owner;
    public final String sourceUrl;
    public final String label;
    public final String thumbnail;
    public final Integer episode;
    public final String season;
    public final String server;
    public final String host;
    public final String subtitle;
    public final String context;
    public final String referer;
    public final int position;
    public final String category;
    public final Integer width;
    public final Integer height;
    public final float ratio;

    /**
     * The third String argument is not stored. Every other argument is kept as given and later
     * passed on to the quality click listener or to MediaSourceFactory.
     */
    public QualityDialogCallback(AnimeEpisodeAdapter.StartAppAdHost.Item owner, String sourceUrl, String unused, String label, String thumbnail, Integer episode, String season, String server, String host, String subtitle, String context, String referer, int position, String category, Integer width, Integer height, float ratio) {
        this.owner = owner;
        this.sourceUrl = sourceUrl;
        this.label = label;
        this.thumbnail = thumbnail;
        this.episode = episode;
        this.season = season;
        this.server = server;
        this.host = host;
        this.subtitle = subtitle;
        this.context = context;
        this.referer = referer;
        this.position = position;
        this.category = category;
        this.width = width;
        this.height = height;
        this.ratio = ratio;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualityOptions, boolean multipleQualities) {
        // The dialog lists qualities in the same order as qualityOptions, so a tapped index points
        // to the same entry in the list given to the listener.
        if (multipleQualities) {
            if (qualityOptions != null) {
                final CharSequence[] qualityList = new CharSequence[qualityOptions.size()];
                for (int i = 0; i < qualityOptions.size(); i++) {
                    qualityList[i] = qualityOptions.get(i).quality;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(owner.holder.adapter.context, R.style.MyAlertDialogTheme);
                builder.setTitle(owner.holder.adapter.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(qualityList, new QualityChoiceClickListener(this, owner.media, sourceUrl, "anime", label, qualityOptions, thumbnail, episode, season, server, host, subtitle, context, referer, position, category, width, height, ratio));

                builder.show();
            } else {
                // A null list with multipleQualities set only shows a short toast; nothing is
                // played.
                Toast.makeText(owner.holder.adapter.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Only the first option's url is used here, so the list must hold at least one entry.
            // The model is stored on the adapter before playback so it stays reachable afterwards.
            owner.holder.adapter.mediaModel = MediaSourceFactory.create(
                    owner.media.getId(),
                    null,
                    sourceUrl,
                    "anime",
                    label,
                    qualityOptions.get(0).url,
                    thumbnail,
                    null,
                    episode,
                    season,
                    server,
                    host,
                    subtitle,
                    context,
                    null,
                    referer,
                    owner.media.getFlag(),
                    position,
                    null,
                    null,
                    category,
                    width,
                    height,
                    owner.holder.adapter.playerOption,
                    owner.media.getExtraData(),
                    ratio
            );

            ((EasyPlexMainPlayer) owner.holder.adapter.context).startPlayback(owner.holder.adapter.mediaModel);
        }
    }

    @Override
    public void onError() {
        // A resolution failure only shows a toast; nothing is played.
        Toast.makeText(owner.holder.adapter.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
