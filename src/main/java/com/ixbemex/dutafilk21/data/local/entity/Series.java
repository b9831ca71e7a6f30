/*
 * One row of the series table. The id is the key, stored with the tmdb id, poster path and title.
 */
package com.ixbemex.dutafilk21.data.local.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/** A serie the user added to his list. */
@Entity(tableName = "series")
public class Series implements Serializable {
    /**
     * Non-null primary key, so saving a serie again under the same id replaces its row.
     */
    @PrimaryKey
    @NonNull
    public String id;
    public String tmdbId;
    public String posterPath;
    public String title;

    /**
     * The only constructor, so Room builds rows through it by matching parameter names to columns.
     */
    public Series(@NonNull String id, String tmdbId, String posterPath, String title) {
        this.id = id;
        this.tmdbId = tmdbId;
        this.posterPath = posterPath;
        this.title = title;
    }

    /**
     * Getters exist only for id and title.
     */
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
