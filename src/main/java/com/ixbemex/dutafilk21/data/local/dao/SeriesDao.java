package com.ixbemex.dutafilk21.data.local.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixbemex.dutafilk21.data.local.entity.Series;

/** The series in the user's list. */
@Dao
public interface SeriesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveSeries(Series series);

    @Delete
    void deleteSeries(Series series);

    @Query("SELECT COUNT(*) FROM series WHERE id = :id")
    int countSeries(int id);
}
