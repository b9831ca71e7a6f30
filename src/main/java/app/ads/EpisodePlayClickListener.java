/*
 * Responds to a choice in a dialog list, where which is the index of the chosen entry. Kind 0
 * treats the media as a series and always uses the first episode of the first season. It copies
 * any stream header and user agent into the shared config, then opens an embed page, resolves the
 * link through LinkResolver, starts the main player, or casts the episode. Any other kind plays
 * the media's stream at the same index, trying embed, cast, the external-player choice and the
 * movie player in that order.
 */
package app.ads;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.gms.cast.framework.CastSession;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.model.genres.Genre;
import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;
import com.ixbemex.dutafilk21.ui.player.activities.EmbedActivity;

import playback.MediaSourceFactory;
import com.easyplex.easyplexsupportedhosts.LinkResolver;
import config.AppConfig;
import util.CastHelper;

public final class EpisodePlayClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final DetailFragment.MediaDetailsHolder holder;
    public final Media media;
    /**
     * May be null; both branches treat a null session the same as a disconnected one.
     */
    public final CastSession castSession;

    public EpisodePlayClickListener(DetailFragment.MediaDetailsHolder holder, Media media, CastSession castSession, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.media = media;
        this.castSession = castSession;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                DetailFragment.MediaDetailsHolder detailsHolder = this.holder;
                Media item = this.media;
                // The header is overwritten only when non-empty, so a video without one keeps
                // whatever an earlier choice left in AppConfig.streamHeader; the user agent below
                // follows the same rule.
                if (item.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getHeader() != null && !item.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getHeader().isEmpty()) {
                    AppConfig.streamHeader = item.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getHeader();
                }
                if (item.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getUserAgent() != null && !item.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getUserAgent().isEmpty()) {
                    AppConfig.streamUserAgent = item.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getUserAgent();
                }
                String seasonId = String.valueOf(item.getSeasons().get(0).getId());
                // The episode number is held as a string; a non-numeric value throws
                // NumberFormatException here, as a non-numeric vote average does below.
                Integer episodeNumber = Integer.valueOf(Integer.parseInt(item.getSeasons().get(0).getEpisodes().get(0).getEpisodeNumber()));
                String episodeName = item.getSeasons().get(0).getEpisodes().get(0).getName();
                String episodeId = String.valueOf(item.getSeasons().get(0).getEpisodes().get(0).getId());
                // seasonNumber and currentSeasonNumber hold the same value, as do episodeId and
                // currentEpisodeId; each copy fills a separate parameter of the callback and the
                // factory.
                String seasonNumber = item.getSeasons().get(0).getSeasonNumber();
                String currentSeasonNumber = item.getSeasons().get(0).getSeasonNumber();
                String currentEpisodeId = String.valueOf(item.getSeasons().get(0).getEpisodes().get(0).getId());
                String stillPath = item.getSeasons().get(0).getEpisodes().get(0).getStillPath();
                float voteAverage = Float.parseFloat(item.getSeasons().get(0).getEpisodes().get(0).getVoteAverage());
                String server = item.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getServer();
                // Example: season number "1", episode number "3" and name "Pilot" give "S01E3 :
                // Pilot". The "0" is fixed, so season "12" gives "S012E3 : Pilot".
                String episodeTitle = "S0" + item.getSeasons().get(0).getSeasonNumber() + "E" + item.getSeasons().get(0).getEpisodes().get(0).getEpisodeNumber() + " : " + item.getSeasons().get(0).getEpisodes().get(0).getName();
                String posterPath = item.getPosterPath();
                Integer skipStart = item.getSeasons().get(0).getEpisodes().get(0).getSkipStart();
                Integer skipEnd = item.getSeasons().get(0).getEpisodes().get(0).getSkipEnd();
                int streamType = item.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getStreamType();
                // Each genre overwrites the fragment's genreName, so it ends as the last genre's
                // name; an empty list leaves the earlier value, which is then passed to
                // MediaSourceFactory.
                for (Genre genre : item.getGenres()) {
                    detailsHolder.fragment.genreName = genre.getName();
                }
                // The embed flag is checked first, so a video flagged for both embed and supported
                // hosts opens as an embed page.
                if (item.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getEmbed() == 1) {
                    Intent intent = new Intent(detailsHolder.fragment.context, EmbedActivity.class);
                    intent.putExtra("link", item.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getLink());
                    detailsHolder.fragment.context.startActivity(intent);
                    return;
                } else if (item.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getSupportedHosts() == 1) {
                    // A fresh resolver is stored on the fragment for each choice. The static API
                    // key is replaced only when a non-empty key is configured, and the server URL
                    // and callback are set before resolve() is called, so the result reaches
                    // QualitySelectionCallback with this episode's details.
                    detailsHolder.fragment.linkResolver = new LinkResolver(detailsHolder.fragment.context);
                    if (detailsHolder.fragment.settingsManager.getSettings().getHostsApiKey() != null && !detailsHolder.fragment.settingsManager.getSettings().getHostsApiKey().isEmpty()) {
                        LinkResolver.apiKey = detailsHolder.fragment.settingsManager.getSettings().getHostsApiKey();
                    }
                    LinkResolver linkResolver = detailsHolder.fragment.linkResolver;
                    LinkResolver.serverUrl = AppConfig.baseUrl;
                    linkResolver.callback = new QualitySelectionCallback(detailsHolder, castSession, item, server, "1", episodeTitle, which, stillPath, episodeNumber, seasonNumber, currentEpisodeId, seasonId, episodeName, currentSeasonNumber, episodeId, streamType, posterPath, skipStart, skipEnd, voteAverage);
                    linkResolver.resolve(item.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getLink());
                    return;
                } else if (castSession == null || !castSession.isConnected()) {
                    // Builds the media model, stores it on the fragment, and hands it to the main
                    // player together with the Media itself.
                    detailsHolder.fragment.mediaModel = MediaSourceFactory.create(item.getId(), null, server, "1", episodeTitle, item.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getLink(), stillPath, null, episodeNumber, seasonNumber, currentEpisodeId, seasonId, episodeName, currentSeasonNumber, null, episodeId, item.getPremium(), streamType, null, item.getBackdropPath(), posterPath, skipStart, skipEnd, detailsHolder.fragment.genreName, item.getName(), voteAverage);
                    Intent intent2 = new Intent(detailsHolder.fragment.context, EasyPlexMainPlayer.class);
                    intent2.putExtra("easyplex_media_key", detailsHolder.fragment.mediaModel);
                    intent2.putExtra("movie", item);
                    detailsHolder.fragment.context.startActivity(intent2);
                    return;
                } else {
                    detailsHolder.castEpisode(item.getSeasons().get(0).getEpisodes().get(0), castSession, item.getSeasons().get(0).getEpisodes().get(0).getVideos().get(which).getLink(), item);
                    return;
                }
            // Any kind other than 0 uses the media's own stream list, indexed by which.
            default:
                DetailFragment.MediaDetailsHolder streamHolder = this.holder;
                Media movie = this.media;
                if (movie.getStreams().get(which).getHeader() != null && !movie.getStreams().get(which).getHeader().isEmpty()) {
                    AppConfig.streamHeader = movie.getStreams().get(which).getHeader();
                }
                if (movie.getStreams().get(which).getUserAgent() != null && !movie.getStreams().get(which).getUserAgent().isEmpty()) {
                    AppConfig.streamUserAgent = movie.getStreams().get(which).getUserAgent();
                }
                // Unlike kind 0, the order here is embed, then a connected cast session, then the
                // external-players choice when that setting equals 1, otherwise the movie player;
                // there is no supported-hosts path.
                if (movie.getStreams().get(which).getEmbed() == 1) {
                    streamHolder.openEmbed(movie.getStreams().get(which).getLink());
                    return;
                } else if (castSession != null && castSession.isConnected()) {
                    streamHolder.castMovie(movie, movie.getStreams().get(which).getLink());
                    return;
                } else if (streamHolder.fragment.settingsManager.getSettings().getShowExternalPlayers() == 1) {
                    streamHolder.showExternalPlayers(movie, movie.getStreams().get(which).getLink(), movie.getStreams().get(which).getServer(), movie.getStreams().get(which));
                    return;
                } else {
                    CastHelper.startMoviePlayer(streamHolder.fragment.context, movie, movie.getStreams().get(which).getLink());
                    return;
                }
        }
    }
}
