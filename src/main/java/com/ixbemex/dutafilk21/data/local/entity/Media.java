/*
 * One class serves as both the backend payload and a media table row. Room stores the scalar
 * fields, while the @Ignore lists are not persisted and are null on a Media read back from the
 * table. Many getters are aliases for one field: name, posterPath, releaseDate, imdbExternalId,
 * premium, badge, videos and seasons each appear under several getter names. Setting one of those
 * fields therefore changes every alias at once.
 */
package com.ixbemex.dutafilk21.data.local.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import com.ixbemex.dutafilk21.data.model.credits.Cast;
import com.ixbemex.dutafilk21.data.model.genres.Genre;
import season.Season;
import sources.GenreSource;
import subtitles.SubtitleItem;

import java.io.Serializable;
import java.util.List;

/** A movie, serie, anime or live stream as the backend sends it; the favourite movies are kept in the media table. */
@Entity(tableName = "media")
public class Media implements Serializable {
    /**
     * Non-null primary key. findMedia looks a row up by this together with type, and countMedia by
     * this alone.
     */
    @PrimaryKey
    @NonNull
    public String id;
    /** The movie title. */
    public String title;
    /** The serie or anime name. */
    public String name;
    public String originalName;
    public String overview;
    public String posterPath;
    public String backdropPath;
    /** The trailer (a YouTube video id). */
    public String previewPath;
    /** Release date of a movie, first air date of a serie (yyyy-MM-dd). */
    public String releaseDate;
    /**
     * Part of the findMedia lookup together with id.
     */
    public String type;
    public String mediaType;
    /**
     * Boxed, so it can be null, unlike the int flags below, which default to 0.
     */
    public Integer contentType;
    public String mediaId;
    public String tmdbId;
    public String imdbExternalId;
    public String link;
    public String label;
    public String subtitle;
    public String quality;
    public String filename;
    public String providerId;
    public String genreName;
    public String token;
    public String year;
    public String views;
    /** 1 when only premium users may play it. */
    public int premium;
    public int badge;
    public int featuredFlag;
    public int highlight;
    public int newFlag;
    public int isAnime;
    public float voteAverage;
    public int votes;
    public int retryCount;
    public int skipSeconds;
    public float progressFraction;
    @Ignore
    public List<Genre> genres;
    /** The video links: a movie's servers or a stream's channels. */
    @Ignore
    public List<GenreSource> videos;
    @Ignore
    public List<GenreSource> alternateVideos;
    @Ignore
    public List<Season> seasons;
    @Ignore
    public List<Cast> cast;
    @Ignore
    public List<SubtitleItem> subtitles;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns name; there is no separate extra-data field.
     */
    public String getExtraData() {
        return name;
    }

    public String getOriginalName() {
        return originalName;
    }

    /**
     * Same value as getOriginalName; no separate original-title field exists.
     */
    public String getOriginalTitle() {
        return originalName;
    }

    public String getOverview() {
        return overview;
    }

    /**
     * Returns overview under another name.
     */
    public String getDescription() {
        return overview;
    }

    public String getPosterPath() {
        return posterPath;
    }

    /**
     * getPosterPath, getPosterUrl and getImageUrl all return posterPath.
     */
    public String getPosterUrl() {
        return posterPath;
    }

    public String getImageUrl() {
        return posterPath;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    /**
     * Returns releaseDate, which holds a serie's first air date as well.
     */
    public String getFirstAirDate() {
        return releaseDate;
    }

    public String getType() {
        return type;
    }

    public String getPreviewPath() {
        return previewPath;
    }

    public String getMediaType() {
        return mediaType;
    }

    public Integer getContentType() {
        return contentType;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getTmdbId() {
        return tmdbId;
    }

    /**
     * getImdbId, getImdbExternalId and getExternalId all return imdbExternalId.
     */
    public String getImdbId() {
        return imdbExternalId;
    }

    public String getImdbExternalId() {
        return imdbExternalId;
    }

    public String getExternalId() {
        return imdbExternalId;
    }

    public String getLink() {
        return link;
    }

    public String getLabel() {
        return label;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getQuality() {
        return quality;
    }

    public String getFilename() {
        return filename;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getGenreName() {
        return genreName;
    }

    public String getToken() {
        return token;
    }

    public String getYear() {
        return year;
    }

    public String getViews() {
        return views;
    }

    /**
     * Four getters read premium; three return the int itself.
     */
    public int getPremium() {
        return premium;
    }

    public int getPremiumFlag() {
        return premium;
    }

    public int getPremiumOnly() {
        return premium;
    }

    /**
     * Boxes premium as an Integer, which is therefore never null.
     */
    public Integer getFlag() {
        return premium;
    }

    public int getBadge() {
        return badge;
    }

    /**
     * Same value as getBadge.
     */
    public int getBadgeFlag() {
        return badge;
    }

    public int getFeaturedFlag() {
        return featuredFlag;
    }

    public int getHighlight() {
        return highlight;
    }

    public int getNewFlag() {
        return newFlag;
    }

    public int getIsAnime() {
        return isAnime;
    }

    public float getVoteAverage() {
        return voteAverage;
    }

    public int getVotes() {
        return votes;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getSkipSeconds() {
        return skipSeconds;
    }

    public float getProgressFraction() {
        return progressFraction;
    }

    public List<Genre> getGenres() {
        return genres;
    }

    /**
     * Returns the list itself, not a copy, so changes made by a caller show up in this Media. The
     * same holds for its three aliases.
     */
    public List<GenreSource> getVideos() {
        return videos;
    }

    /**
     * getStreams, getSources and getGenreSources all return videos.
     */
    public List<GenreSource> getStreams() {
        return videos;
    }

    public List<GenreSource> getSources() {
        return videos;
    }

    public List<GenreSource> getGenreSources() {
        return videos;
    }

    /**
     * A separate list with no alias; it stays null unless the payload sends it.
     */
    public List<GenreSource> getAlternateVideos() {
        return alternateVideos;
    }

    public List<Season> getSeasons() {
        return seasons;
    }

    /**
     * getLinkGroups, getGroups and getStreamGroups all return seasons.
     */
    public List<Season> getLinkGroups() {
        return seasons;
    }

    public List<Season> getGroups() {
        return seasons;
    }

    public List<Season> getStreamGroups() {
        return seasons;
    }

    /**
     * Returns the list itself, not a copy, and it is null on a row loaded from the table.
     */
    public List<Cast> getCast() {
        return cast;
    }

    /**
     * Returns the list itself, not a copy, and it is null on a row loaded from the table.
     */
    public List<SubtitleItem> getSubtitles() {
        return subtitles;
    }
}
