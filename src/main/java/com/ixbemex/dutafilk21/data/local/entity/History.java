/*
 * One row of the history table, keyed by id, with the title, poster and type code the player and
 * history screens read.
 */
package com.ixbemex.dutafilk21.data.local.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/** A title the user watched. */
@Entity(tableName = "history")
public class History implements Serializable {
    /**
     * Non-null primary key, so the REPLACE inserts of HistoryDao keep one row per id.
     */
    @PrimaryKey
    @NonNull
    public String id;
    public String title;
    public String poster;
    /** "0" movie, "1" serie, "anime" anime. */
    public String type;

    /**
     * Each getter returns its field as stored; there is no getter for type.
     */
    public String getId() {
        return id;
    }

    public String getPoster() {
        return poster;
    }

    public String getTitle() {
        return title;
    }
}
