/*
 * Extracts one zip entry into the app's external files directory as 1.vtt when mode is 0 and as
 * 1.srt for any other mode; it runs as a Consumer over archive entries. Both paths find the target
 * directory through the holder's adapter context and turn a ZipException into
 * IllegalStateException.
 */
package ads2;

import android.os.Environment;

import com.google.android.exoplayer2.util.Log;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

import java.io.File;
import java.util.function.Consumer;

public final class SubtitleUnzipConsumer implements Consumer {
    public final int mode;
    public final SubtitleListAdapter.SubtitleViewHolder holder;

    public final File file;

    public SubtitleUnzipConsumer(SubtitleListAdapter.SubtitleViewHolder holder, File file, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.file = file;
    }


    @Override
    public final void accept(Object q) {
        // For example, mode 0 writes 1.vtt, while mode 1, or any other value, writes 1.srt.
        switch (this.mode) {
            case 0:
                SubtitleUnzipConsumer.unzipVtt(this.holder, this.file, q);
                return;
            default:
                SubtitleUnzipConsumer.unzipSrt(this.holder, this.file, q);
                return;
        }
    }

    private static void unzipVtt(SubtitleListAdapter.SubtitleViewHolder viewHolder, File archive, Object entry) {
        try {
            // The entry must be a zip4j FileHeader, or the cast throws. The password is null, and
            // the output name is fixed, so each call writes to 1.vtt.
            new ZipFile(archive, (char[]) null).extractFile(((FileHeader) entry).getFileName(), viewHolder.adapter.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "", "1.vtt");
        } catch (ZipException e) {
            // A ZipException goes to the caller's error path, so no missing or stale file is
            // loaded.
            throw new IllegalStateException(e);
        }
        Log.i("TAG", "file unzip completed");

    }

    private static void unzipSrt(SubtitleListAdapter.SubtitleViewHolder viewHolder, File archive, Object entry) {
        try {
            new ZipFile(archive, (char[]) null).extractFile(((FileHeader) entry).getFileName(), viewHolder.adapter.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "", "1.srt");
        } catch (ZipException e) {
            // As in unzipVtt, the failure propagates so the caller's error path runs and no
            // missing file is loaded.
            throw new IllegalStateException(e);
        }
        // This logs only after a successful extraction.
        Log.i("TAG", "file unzip completed");
    }
}
