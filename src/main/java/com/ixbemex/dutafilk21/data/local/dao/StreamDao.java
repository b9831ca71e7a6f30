package com.ixbemex.dutafilk21.data.local.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.ixbemex.dutafilk21.data.local.entity.Stream;

/** The live streams in the user's list. */
@Dao
public interface StreamDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertStream(Stream stream);

    @Delete
    void deleteStream(Stream stream);
}
