/*
 * Room DAO over the downloads table. Reads come back as LiveData, while the writes run on the
 * calling thread.
 */
package com.ixbemex.dutafilk21.data.local.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import downloadmodel.DownloadInfo;

/** The download rows. */
@Dao
public interface DownloadDao {

    /**
     * Emits null while no row has this id.
     */
    @Query("SELECT * FROM downloads WHERE id = :id")
    LiveData<DownloadInfo> getDownload(int id);

    // The downloads list, newest first.
    @Query("SELECT * FROM downloads ORDER BY rowid DESC")
    LiveData<List<DownloadInfo>> getDownloads();

    /**
     * A download with an existing id replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addDownload(DownloadInfo info);

    /**
     * Matches by primary key; a row that does not exist yet is not inserted.
     */
    @Update
    void updateDownload(DownloadInfo info);

    /**
     * Removes the row with the same primary key.
     */
    @Delete
    void deleteDownload(DownloadInfo info);
}
