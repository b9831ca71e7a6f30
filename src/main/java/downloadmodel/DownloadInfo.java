/*
 * Room entity holding one download's row; the fetch fills in dirPath, status and byte counts as it
 * runs, and observers of the row read them back.
 */
package downloadmodel;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/** A download row. */
@Entity(tableName = "downloads")
public class DownloadInfo implements Serializable {
    // The states of a download, in status.
    public static final int STATUS_RUNNING = 0;
    public static final int STATUS_COMPLETED = 1;
    public static final int STATUS_FAILED = 2;

    @PrimaryKey
    @NonNull
    public String id;
    public String dirPath;
    // What the downloads list and the fetch need.
    public String url;
    public String title;
    public String fileName;
    public int status;
    /**
     * Taken from the response's content length, so it is -1 when the server sends none.
     */
    public long totalBytes;
    public long downloadedBytes;
}
