/*
 * Room DAO over the media table, which holds the favourite titles, with lookup, list, count,
 * upsert, delete and clear.
 */
package com.ixbemex.dutafilk21.data.local.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixbemex.dutafilk21.data.local.entity.Media;

import java.util.List;

/** The favourite titles. */
@Dao
public interface MediaDao {

    /**
     * Both id and type must match, so one id saved under another type gives null.
     */
    @Query("SELECT * FROM media WHERE id = :id AND type = :type")
    LiveData<Media> findMedia(int id, String type);

    @Query("SELECT * FROM media")
    LiveData<List<Media>> getFavorites();

    /**
     * Counts by id alone, so a match of any type counts.
     */
    @Query("SELECT COUNT(*) FROM media WHERE id = :id")
    int countMedia(int id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMedia(Media media);

    @Delete
    void deleteMedia(Media media);

    /**
     * Empties the whole favourites table.
     */
    @Query("DELETE FROM media")
    void clear();
}
