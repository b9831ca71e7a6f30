/*
 * Handles a tap in the quality list. The tapped row index picks a QualityOption, whose URL is
 * either cast through the details holder or built into a stream that opens EasyPlexMainPlayer.
 * Everything else comes from fields copied from the QualitySelectionCallback that built this
 * listener, which are passed on to MediaSourceFactory.create by position.
 */
package app.ads;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.gms.cast.framework.CastSession;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import com.easyplex.easyplexsupportedhosts.QualityOption;
import playback.MediaSourceFactory;

// Handles a choice in the quality dialog: casts it when a cast session is connected, else opens the player.
public final class QualityClickListener implements DialogInterface.OnClickListener {
    /**
     * The callback that built this listener; owner.owner is the details holder, whose fragment
     * supplies the context and receives the stream.
     */
    public final QualitySelectionCallback owner;
    public final CastSession session;
    public final Media media;
    public final ArrayList qualities;
    public final String quality;
    public final String source;
    public final String server;
    public final int position;
    /**
     * Field names follow this constructor's parameters, not the values stored: title receives the
     * caller's stillPath, season its episodeNumber, duration its streamType and speed its
     * voteAverage.
     */
    public final String title;
    public final Integer season;
    public final String episodeNumber;
    public final String posterPath;
    public final String overview;
    public final String backdrop;
    public final String releaseDate;
    public final String genre;
    public final int duration;
    public final String poster;
    public final Integer rating;
    public final Integer votes;
    public final float speed;

    /**
     * Filled by position from QualitySelectionCallback. That class passes its server as quality, "1"
     * as source, its episodeTitle as server and its serverIndex as position.
     */
    public QualityClickListener(QualitySelectionCallback owner, CastSession session, Media media,
                                ArrayList qualities, String quality, String source, String server,
                                int position, String title, Integer season, String episodeNumber, String posterPath,
                                String overview, String backdrop, String releaseDate, String genre, int duration,
                                String poster, Integer rating, Integer votes, float speed) {
        this.owner = owner;
        this.session = session;
        this.media = media;
        this.qualities = qualities;
        this.quality = quality;
        this.source = source;
        this.server = server;
        this.position = position;
        this.title = title;
        this.season = season;
        this.episodeNumber = episodeNumber;
        this.posterPath = posterPath;
        this.overview = overview;
        this.backdrop = backdrop;
        this.releaseDate = releaseDate;
        this.genre = genre;
        this.duration = duration;
        this.poster = poster;
        this.rating = rating;
        this.votes = votes;
        this.speed = speed;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is the tapped row; the dialog's items were built from this same qualities list in
        // order, so which indexes it directly.
        QualitySelectionCallback owner = this.owner;
        CastSession session = this.session;
        Media media = this.media;
        ArrayList qualities = this.qualities;
        String quality = this.quality;
        String source = this.source;
        String server = this.server;
        int position = this.position;
        String title = this.title;
        Integer season = this.season;
        String episodeNumber = this.episodeNumber;
        String posterPath = this.posterPath;
        String overview = this.overview;
        String backdrop = this.backdrop;
        String releaseDate = this.releaseDate;
        String genre = this.genre;
        int duration = this.duration;
        String poster = this.poster;
        Integer rating = this.rating;
        Integer votes = this.votes;
        float speed = this.speed;

        // Casting needs a non-null session whose isConnected() returns true. It uses the first link of the
        // first link group, so empty lists throw.
        if (session != null && session.isConnected()) {
            owner.owner.startCasting(
                    media.getLinkGroups().get(0).getLinks().get(0),
                    session,
                    ((QualityOption) qualities.get(which)).url,
                    media);
        } else {
            // With the field mapping above, this call gets the same arguments as the callback's
            // own direct-play path, except that the URL comes from the tapped row instead of the
            // first option. The stream is stored on the fragment before it is put in the intent.
            owner.owner.fragment.mediaStream = MediaSourceFactory.create(
                    media.getId(),
                    null,
                    quality,
                    source,
                    server,
                    ((QualityOption) qualities.get(which)).url,
                    title,
                    null,
                    season,
                    episodeNumber,
                    posterPath,
                    overview,
                    backdrop,
                    releaseDate,
                    null,
                    genre,
                    media.getPremium(),
                    duration,
                    null,
                    media.getPosterPath(),
                    poster,
                    rating,
                    votes,
                    owner.owner.fragment.mediaGenre,
                    media.getBackdropPath(),
                    speed);
            // The player receives the stream under "easyplex_media_key" and the whole Media under
            // "movie".
            Intent intent = new Intent(owner.owner.fragment.context, EasyPlexMainPlayer.class);
            intent.putExtra("easyplex_media_key", owner.owner.fragment.mediaStream);
            intent.putExtra("movie", media);
            owner.owner.fragment.context.startActivity(intent);
        }
    }
}
