package com.ixbemex.dutafilk21.data.local.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/** A live stream the user added to his list. */
@Entity(tableName = "streams")
public class Stream implements Serializable {
    @PrimaryKey
    @NonNull
    public String id;
    public String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
