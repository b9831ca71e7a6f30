/*
 * Room DAO over the resume table: one observable row per media id, an upsert, and a full clear.
 */
package com.ixbemex.dutafilk21.data.local.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixbemex.dutafilk21.data.model.media.Resume;

/** The resume rows, the cache the settings screen clears. */
@Dao
public interface ResumeDao {

    /**
     * Emits null when nothing is saved for this media.
     */
    @Query("SELECT * FROM resume WHERE mediaId = :id")
    LiveData<Resume> getResume(String id);

    /**
     * Saving again for the same key replaces the earlier row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveResume(Resume resume);

    /**
     * Removes every resume row at once.
     */
    @Query("DELETE FROM resume")
    void deleteAll();
}
