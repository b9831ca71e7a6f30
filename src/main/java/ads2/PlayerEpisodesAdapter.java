/*
 * Holds the player activity and the source type used to resolve an episode's hosted link inside
 * the player. QualityCallback always shows the quality chooser, even when there is only one
 * option. It passes everything the player needs to a QualityChoiceClickListener: the media, the
 * first quality's server, names, still and poster paths, episode number, ids, position, skip
 * markers and rating.
 */
package ads2;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.easyplex.easyplexsupportedhosts.LinkResolver;
import com.easyplex.easyplexsupportedhosts.QualityOption;
import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import app.ads.QualityChoiceClickListener;
import model.AdPlacement;
import playback.MediaSourceFactory;

/**
 * Plays a title's episodes inside the player after their hosted links are resolved: the user picks
 * a quality (QualityChoiceClickListener) and the player starts it.
 */
public class PlayerEpisodesAdapter {
    public final EasyPlexMainPlayer player;
    public final String sourceType;
    public MediaSourceFactory mediaModel;

    public PlayerEpisodesAdapter(EasyPlexMainPlayer player, String sourceType) {
        this.player = player;
        this.sourceType = sourceType;
    }

    /** The resolved qualities of an episode at position in a season of media. */
    public class QualityCallback implements LinkResolver.LinkResolverCallback {
        /**
         * Gives the quality listener a way back to this adapter.
         */
        public final PlayerEpisodesAdapter parent = PlayerEpisodesAdapter.this;
        public final Media media;
        public final AdPlacement episode;
        public final int position;

        public QualityCallback(Media media, AdPlacement episode, int position) {
            this.media = media;
            this.episode = episode;
            this.position = position;
        }

        @Override
        public void onQualitiesLoaded(ArrayList<QualityOption> options, boolean several) {
            // The several flag is not read, so a single option still goes through the dialog.
            String[] qualities = new String[options.size()];
            for (int i = 0; i < options.size(); i++) {
                qualities[i] = options.get(i).quality;
            }
            new AlertDialog.Builder(player, R.style.MyAlertDialogTheme)
                    .setTitle(R.string.select_qualities)
                    .setItems(qualities, new QualityChoiceClickListener(this, media, episode.getQualities().get(0).getServer(),
                            sourceType, media.getName(), options, episode.getStillPath(),
                            EasyPlexMainPlayer.parseInt(episode.getEpisodeNumber()), null, episode.getId(), null,
                            episode.getName(), null, episode.getId(), position, media.getPosterPath(),
                            episode.getSkipStart(), episode.getSkipEnd(), media.getVoteAverage()))
                    .show();
        }

        @Override
        public void onError() {
            // Errors show a toast on the player, and no chooser appears.
            Toast.makeText(player, "Error", Toast.LENGTH_SHORT).show();
        }
    }
}
