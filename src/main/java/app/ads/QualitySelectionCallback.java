/*
 * Handles the result of link resolution for a details screen. With showDialog set, it lists the
 * quality labels and leaves the choice to a QualityClickListener. Otherwise it takes the first
 * quality and casts that link when a connected cast session exists, or opens EasyPlexMainPlayer
 * with a new stream. The media and episode details travel in final fields from construction to
 * MediaSourceFactory.create or on to the click listener. A resolution failure only shows a short
 * "Error" toast.
 */
package app.ads;

import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.cast.framework.CastSession;
import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import com.easyplex.easyplexsupportedhosts.QualityOption;
import com.easyplex.easyplexsupportedhosts.LinkResolver;
import playback.MediaSourceFactory;

// Receives the resolved quality links and either lets the user pick one, casts one, or opens the player.
public class QualitySelectionCallback implements LinkResolver.LinkResolverCallback {
    /**
     * Details holder whose fragment supplies the context, mediaStream and mediaGenre, and which
     * performs startCasting.
     */
    public final DetailFragment.MediaDetailsHolder owner;
    public final CastSession session;
    public final com.ixbemex.dutafilk21.data.local.entity.Media media;
    public final String server;
    public final String episodeTitle;
    public final int serverIndex;
    public final String stillPath;
    public final Integer episodeNumber;
    public final String seasonNumber;
    public final String currentEpisodeId;
    public final String seasonId;
    public final String episodeName;
    public final String currentSeasonNumber;
    public final String episodeId;
    public final int streamType;
    public final String posterPath;
    public final Integer skipStart;
    public final Integer skipEnd;
    public final float voteAverage;

    public QualitySelectionCallback(DetailFragment.MediaDetailsHolder owner, CastSession session,
                                    com.ixbemex.dutafilk21.data.local.entity.Media media,
                                    String server, String type, String episodeTitle, int serverIndex,
                                    String stillPath, Integer episodeNumber, String seasonNumber, String currentEpisodeId,
                                    String seasonId, String episodeName, String currentSeasonNumber, String episodeId,
                                    int streamType, String posterPath, Integer skipStart, Integer skipEnd, float voteAverage) {
        this.owner = owner;
        this.session = session;
        this.media = media;
        this.server = server;
        this.episodeTitle = episodeTitle;
        this.serverIndex = serverIndex;
        this.stillPath = stillPath;
        this.episodeNumber = episodeNumber;
        this.seasonNumber = seasonNumber;
        this.currentEpisodeId = currentEpisodeId;
        this.seasonId = seasonId;
        this.episodeName = episodeName;
        this.currentSeasonNumber = currentSeasonNumber;
        this.episodeId = episodeId;
        this.streamType = streamType;
        this.posterPath = posterPath;
        this.skipStart = skipStart;
        this.skipEnd = skipEnd;
        this.voteAverage = voteAverage;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualityOptions, boolean showDialog) {
        // showDialog is checked before the session, so with a connected session the picker still
        // comes first, and QualityClickListener decides on casting per tap.
        if (showDialog) {
            // Only the dialog path checks for null; the two paths below call qualityOptions.get(0)
            // and throw on a null or empty list.
            if (qualityOptions != null) {
                // Labels are copied in list order, so row i of the dialog maps to
                // qualityOptions.get(i); an empty list gives a dialog with no rows.
                CharSequence[] items = new CharSequence[qualityOptions.size()];
                for (int i = 0; i < qualityOptions.size(); i++) {
                    items[i] = qualityOptions.get(i).label;
                }
                AlertDialog.Builder builder =
                        new AlertDialog.Builder(owner.fragment.context, R.style.MyAlertDialogTheme);
                builder.setTitle(owner.fragment.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                // Arguments are passed by position. QualityClickListener receives server as its
                // quality, "1" as source, episodeTitle as server and serverIndex as position.
                builder.setItems(items, new QualityClickListener(this, session, media, qualityOptions,
                        server, "1", episodeTitle, serverIndex, stillPath, episodeNumber, seasonNumber, currentEpisodeId, seasonId,
                        episodeName, currentSeasonNumber, episodeId, streamType, posterPath, skipStart, skipEnd, voteAverage));
                builder.show();
            } else {
                // A null list with showDialog set shows the literal text NULL and starts nothing.
                Toast.makeText(owner.fragment.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else if (session == null || !session.isConnected()) {
            // episodePosition stays null and loadType is "1", the same source value the dialog
            // path hands to QualityClickListener.
            Integer episodePosition = null;
            String loadType = "1";
            // Uses the first option's URL: with options [720p, 480p] the 720p URL is played. The
            // stream is kept on the fragment and then sent in the intent.
            owner.fragment.mediaStream = MediaSourceFactory.create(
                    media.getId(), null, server, loadType, episodeTitle,
                    qualityOptions.get(0).url, stillPath, null, episodeNumber, seasonNumber, currentEpisodeId,
                    seasonId, episodeName, currentSeasonNumber, episodePosition, episodeId, media.getPremium(),
                    streamType, null, media.getPosterPath(), posterPath, skipStart, skipEnd,
                    owner.fragment.mediaGenre, media.getBackdropPath(), voteAverage);
            Intent intent = new Intent(owner.fragment.context, EasyPlexMainPlayer.class);
            intent.putExtra("easyplex_media_key", owner.fragment.mediaStream);
            intent.putExtra("movie", media);
            owner.fragment.context.startActivity(intent);
        } else {
            // Casting uses the first option, as local playback does.
            owner.startCasting(media.getLinkGroups().get(0).getLinks().get(0), session,
                    qualityOptions.get(0).url, media);
        }
    }

    @Override
    public void onError() {
        // Nothing is started, and the fragment's mediaStream is left as it was.
        Toast.makeText(owner.fragment.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
