/*
 * Carries one upcoming title's name, overview, release date, backdrop path and trailer id, all as
 * plain strings behind getters; nothing here parses the date, so it reaches screens exactly as
 * received.
 */
package com.ixbemex.dutafilk21.data.model.upcoming;

import java.io.Serializable;

/** An upcoming title. */
public class Upcoming implements Serializable {
    private String title;
    private String overview;
    private String releaseDate;
    private String backdropPath;
    /** The trailer (a YouTube video id). */
    private String previewPath;

    public String getTitle() {
        return title;
    }

    public String getOverview() {
        return overview;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public String getPreviewPath() {
        return previewPath;
    }
}
