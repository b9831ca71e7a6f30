/*
 * Serializable data holder for one episode, with getters only. Several getters return the same
 * field under different names, so callers that ask for an id, a resume key, a title, an image or a
 * rating all read one shared value.
 */
package model;

import placements.SourceQuality;

import java.io.Serializable;
import java.util.List;

/** An episode with its video links. */
public class AdPlacement implements Serializable {
    private String id;
    private String name;
    private String overview;
    private String stillPath;
    /**
     * Stored as text, so callers must parse it before doing any arithmetic or numeric sorting.
     */
    private String episodeNumber;
    private String voteAverage;
    private String url;
    /**
     * Boxed, so a missing bound is null rather than zero; callers must check for null before
     * unboxing.
     */
    private Integer skipStart;
    private Integer skipEnd;
    /**
     * May be null if never set, since nothing here initializes it.
     */
    private List<SourceQuality> videos;

    public String getId() {
        return id;
    }

    /**
     * Same field as getId, so the resume key and the id can never differ.
     */
    public String getResumeKey() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return name;
    }

    public String getOverview() {
        return overview;
    }

    public String getStillPath() {
        return stillPath;
    }

    /**
     * Both this getter and getPosterPath return stillPath, so every image request for an episode
     * uses its still.
     */
    public String getImageUrl() {
        return stillPath;
    }

    public String getPosterPath() {
        return stillPath;
    }

    public String getEpisodeNumber() {
        return episodeNumber;
    }

    public String getVoteAverage() {
        return voteAverage;
    }

    /**
     * Returns the same string as getVoteAverage.
     */
    public String getRating() {
        return voteAverage;
    }

    public String getUrl() {
        return url;
    }

    public Integer getSkipStart() {
        return skipStart;
    }

    public Integer getSkipEnd() {
        return skipEnd;
    }

    public List<SourceQuality> getVideos() {
        return videos;
    }

    /**
     * Returns the same list object as getVideos, not a copy.
     */
    public List<SourceQuality> getQualities() {
        return videos;
    }
}
