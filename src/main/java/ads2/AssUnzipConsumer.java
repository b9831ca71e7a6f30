/*
 * Extracts one entry of a zip archive into the app's external files directory under the fixed name
 * 1.ass, and runs as a Consumer over archive entries. The holder supplies the context that locates
 * the target directory, and every call writes to that same file name.
 */
package ads2;

import android.os.Environment;

import com.google.android.exoplayer2.util.Log;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

import java.io.File;
import java.util.function.Consumer;

public final class AssUnzipConsumer implements Consumer {
    public final SubtitleListAdapter.SubtitleViewHolder holder;
    public final File file;

    public AssUnzipConsumer( SubtitleListAdapter.SubtitleViewHolder subtitleViewHolder,  File file) {
        this.holder = subtitleViewHolder;
        this.file = file;
    }

    @Override
    public final void accept(Object object) {
        AssUnzipConsumer.unzipAss(holder, file, object);
    }

    private static void unzipAss(SubtitleListAdapter.SubtitleViewHolder viewHolder, File archive, Object entry) {
        try {
            // The entry must be a zip4j FileHeader, or the cast throws ClassCastException. The
            // password is null. The directory is getExternalFilesDir of the data directory path,
            // turned into a string by the + "" concatenation.
            new ZipFile(archive, (char[]) null).extractFile(((FileHeader) entry).getFileName(), viewHolder.adapter.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "", "1.ass");
        } catch (ZipException e) {
            // A failure goes to the caller's error path, so no missing or stale file is loaded.
            throw new IllegalStateException(e);
        }
        // This logs only after a successful extraction, because a thrown exception skips it.
        Log.i("TAG", "file unzip completed");
    }
}
