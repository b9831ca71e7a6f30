/*
 * Room database over seven entity tables. Room writes the concrete class, and each abstract
 * accessor returns the generated DAO for its table or tables.
 */
package com.ixbemex.dutafilk21.data.local;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.ixbemex.dutafilk21.data.local.dao.AnimeDao;
import com.ixbemex.dutafilk21.data.local.dao.DownloadDao;
import com.ixbemex.dutafilk21.data.local.dao.HistoryDao;
import com.ixbemex.dutafilk21.data.local.dao.MediaDao;
import com.ixbemex.dutafilk21.data.local.dao.ResumeDao;
import com.ixbemex.dutafilk21.data.local.dao.SeriesDao;
import com.ixbemex.dutafilk21.data.local.dao.StreamDao;
import com.ixbemex.dutafilk21.data.local.entity.Animes;
import com.ixbemex.dutafilk21.data.local.entity.History;
import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.local.entity.Series;
import com.ixbemex.dutafilk21.data.local.entity.Stream;
import com.ixbemex.dutafilk21.data.model.media.Resume;

import downloadmodel.DownloadInfo;

/**
 * At version 1 with exportSchema false, no schema file is written. Room refuses to open a database
 * whose entities changed while the version did not, so any entity change needs a version bump and
 * migration.
 */
@Database(entities = {Media.class, Series.class, Animes.class, Stream.class, History.class, Resume.class, DownloadInfo.class},
        version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract MediaDao mediaDao();

    // Its DAO also writes to the animes table through insertAnime.
    public abstract HistoryDao historyDao();

    public abstract SeriesDao seriesDao();

    public abstract AnimeDao animeDao();

    public abstract StreamDao streamDao();

    public abstract ResumeDao resumeDao();

    // Works on the downloads table of DownloadInfo rows.
    public abstract DownloadDao downloadDao();
}
