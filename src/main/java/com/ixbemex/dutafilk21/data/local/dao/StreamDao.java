/*
 * Room DAO over the streams table: upsert, delete, an observable list, and a count by id.
 */
package com.ixbemex.dutafilk21.data.local.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixbemex.dutafilk21.data.local.entity.Stream;

import java.util.List;

/** The live streams in the user's list. */
@Dao
public interface StreamDao {

    /**
     * REPLACE overwrites a stream already in the list with the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertStream(Stream stream);

    @Delete
    void deleteStream(Stream stream);

    @Query("SELECT * FROM streams")
    LiveData<List<Stream>> getStreams();

    /**
     * Takes a String, the same type as the id column; returns 0 or 1.
     */
    @Query("SELECT COUNT(*) FROM streams WHERE id = :id")
    int countStream(String id);
}
