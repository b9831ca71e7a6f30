package com.ixbemex.dutafilk21.data.local.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import downloadmodel.DownloadInfo;

/** The download rows. */
@Dao
public interface DownloadDao {

    @Query("SELECT * FROM downloads WHERE id = :id")
    LiveData<DownloadInfo> getDownload(int id);
}
