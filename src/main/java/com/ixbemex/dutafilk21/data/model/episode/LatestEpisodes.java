/*
 * A read-only entry of the latest-episodes row. It gives the serie and episode ids, the serie,
 * season and episode names, a poster, a link, a premium flag, genres, and the episode's videos.
 */
package com.ixbemex.dutafilk21.data.model.episode;

import com.ixbemex.dutafilk21.data.model.genres.Genre;
import placements.SourceQuality;

import java.io.Serializable;
import java.util.List;

/** An episode of the latest-episodes row. */
public class LatestEpisodes implements Serializable {
    /**
     * The media and episode ids are ints, while seasonId is kept as a String.
     */
    private int mediaId;
    private int episodeId;
    private String seasonId;
    private String type;
    private String serieName;
    private String seasonName;
    private String episodeName;
    private String posterPath;
    private String link;
    /**
     * An int flag that reads 0 when absent.
     */
    private int premium;
    private List<Genre> genres;
    /**
     * The same SourceQuality type that SeasonLoader reads server, url and stream type from.
     */
    private List<SourceQuality> videos;

    public int getMediaId() {
        return mediaId;
    }

    public int getEpisodeId() {
        return episodeId;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public String getType() {
        return type;
    }

    public String getSerieName() {
        return serieName;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public String getEpisodeName() {
        return episodeName;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getLink() {
        return link;
    }

    public int getPremium() {
        return premium;
    }

    public List<Genre> getGenres() {
        return genres;
    }

    /**
     * Returns the list itself, not a copy, or null when the data has none.
     */
    public List<SourceQuality> getVideos() {
        return videos;
    }
}
