/*
 * Room DAO over the animes table: save replaces by id, delete matches the primary key, the full
 * list is observable, and count checks whether an id is present.
 */
package com.ixbemex.dutafilk21.data.local.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixbemex.dutafilk21.data.local.entity.Animes;

import java.util.List;

/** The animes in the user's list. */
@Dao
public interface AnimeDao {

    /**
     * REPLACE overwrites a row that has the same id instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveAnime(Animes animes);

    @Delete
    void deleteAnime(Animes animes);

    /**
     * The LiveData emits again whenever the animes table changes.
     */
    @Query("SELECT * FROM animes")
    LiveData<List<Animes>> getAnimes();

    /**
     * Returns 0 or 1 because id is the primary key. Unlike the LiveData queries it runs on the
     * calling thread, which Room rejects on the main thread by default.
     */
    @Query("SELECT COUNT(*) FROM animes WHERE id = :id")
    int countAnime(int id);
}
