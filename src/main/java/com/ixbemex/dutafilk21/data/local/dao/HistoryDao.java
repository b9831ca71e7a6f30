package com.ixbemex.dutafilk21.data.local.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixbemex.dutafilk21.data.local.entity.Animes;
import com.ixbemex.dutafilk21.data.local.entity.History;

/** The watched titles; the anime favourites are also stored through it. */
@Dao
public interface HistoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertHistory(History history);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveHistory(History history);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAnime(Animes animes);

    @Delete
    void delete(History history);

    @Query("DELETE FROM history")
    void deleteAll();
}
