package com.ixbemex.dutafilk21.data.local.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixbemex.dutafilk21.data.local.entity.Animes;

/** The animes in the user's list. */
@Dao
public interface AnimeDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveAnime(Animes animes);

    @Query("SELECT COUNT(*) FROM animes WHERE id = :id")
    int countAnime(int id);
}
