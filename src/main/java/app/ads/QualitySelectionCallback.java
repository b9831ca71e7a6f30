package app.ads;

import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.cast.framework.CastSession;
import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import season.Season;
import model.AdPlacement;
import com.easyplex.easyplexsupportedhosts.QualityOption;
import com.easyplex.easyplexsupportedhosts.LinkResolver;
import playback.MediaSourceFactory;

// Receives the resolved quality links and either lets the user pick one, casts one, or opens the player.
public class QualitySelectionCallback implements LinkResolver.LinkResolverCallback {
    public final DetailFragment.MediaDetailsHolder owner;
    public final CastSession session;
    public final com.ixbemex.dutafilk21.data.local.entity.Media media;
    public final String id;
    public final String subtitleUrl;
    public final int quality;
    public final String source;
    public final Integer season;
    public final String title;
    public final String overview;
    public final String backdrop;
    public final String releaseDate;
    public final String genre;
    public final String poster;
    public final int duration;
    public final String server;
    public final Integer rating;
    public final Integer votes;
    public final float speed;

    public QualitySelectionCallback(DetailFragment.MediaDetailsHolder owner, CastSession session,
                                    com.ixbemex.dutafilk21.data.local.entity.Media media,
                                    String id, String language, String subtitleUrl, int quality,
                                    String source, Integer season, String title, String overview,
                                    String backdrop, String releaseDate, String genre, String poster,
                                    int duration, String server, Integer rating, Integer votes, float speed) {
        this.owner = owner;
        this.session = session;
        this.media = media;
        this.id = id;
        this.subtitleUrl = subtitleUrl;
        this.quality = quality;
        this.source = source;
        this.season = season;
        this.title = title;
        this.overview = overview;
        this.backdrop = backdrop;
        this.releaseDate = releaseDate;
        this.genre = genre;
        this.poster = poster;
        this.duration = duration;
        this.server = server;
        this.rating = rating;
        this.votes = votes;
        this.speed = speed;
    }

    /**
     * showDialog chooses between asking the user and starting right away.
     */
    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualityOptions, boolean showDialog) {
        if (showDialog) {
            if (qualityOptions != null) {
                // Labels keep the order of qualityOptions, so a tapped row index maps to the same
                // option.
                CharSequence[] items = new CharSequence[qualityOptions.size()];
                for (int i = 0; i < qualityOptions.size(); i++) {
                    items[i] = qualityOptions.get(i).label;
                }
                AlertDialog.Builder builder =
                        new AlertDialog.Builder(owner.fragment.context, R.style.MyAlertDialogTheme);
                builder.setTitle(owner.fragment.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                // Arguments are passed by position. QualityClickListener receives id as its
                // quality, "1" as source, subtitleUrl as server and quality as position.
                builder.setItems(items, new QualityClickListener(this, session, media, qualityOptions,
                        id, "1", subtitleUrl, quality, source, season, title, overview, backdrop,
                        releaseDate, genre, poster, duration, server, rating, votes, speed));
                builder.show();
            } else {
                // A null list with showDialog only shows a toast, and nothing starts.
                Toast.makeText(owner.fragment.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else if (session == null || !session.isConnected()) {
            Integer releaseYear = null;
            String loadType = "1";
            // Local playback always takes the first option, so a null or empty list throws.
            owner.fragment.mediaStream = MediaSourceFactory.create(
                    media.getId(), null, id, loadType, subtitleUrl,
                    qualityOptions.get(0).url, source, null, season, title, overview,
                    backdrop, releaseDate, genre, releaseYear, poster, media.getPremium(),
                    duration, null, media.getPosterPath(), server, rating, votes,
                    owner.fragment.mediaGenre, media.getBackdropPath(), speed);
            Intent intent = new Intent(owner.fragment.context, EasyPlexMainPlayer.class);
            intent.putExtra("easyplex_media_key", owner.fragment.mediaStream);
            intent.putExtra("movie", media);
            owner.fragment.context.startActivity(intent);
        } else {
            // Casting uses the only option, as local playback does (quality is the server's index).
            owner.startCasting((AdPlacement) ((Season) media.getLinkGroups().get(0)).getLinks().get(0), session,
                    qualityOptions.get(0).url, media);
        }
    }

    @Override
    public void onError() {
        Toast.makeText(owner.fragment.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
