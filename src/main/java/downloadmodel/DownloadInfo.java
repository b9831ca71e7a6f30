package downloadmodel;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/** A download row. */
@Entity(tableName = "downloads")
public class DownloadInfo implements Serializable {
    @PrimaryKey
    @NonNull
    public String id;
    public String dirPath;
}
