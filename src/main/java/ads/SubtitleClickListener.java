/*
 * Switches the player's current media to the picked subtitle. A non-zip path goes straight to
 * play. A .zip url is downloaded on an io thread into the cache as subtitle.zip, and its first
 * entry goes to an unzip consumer. The player then restarts, on the main thread, with the
 * 1.<extension> file under its external files directory. play changes the player's current media
 * model in place and replays it.
 */
package ads;

import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.ixbemex.dutafilk21.ui.player.activities.EasyPlexMainPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.function.Consumer;

import ads2.AssUnzipConsumer;
import ads2.SubtitleListAdapter;
import ads2.SubtitleUnzipConsumer;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import net.lingala.zip4j.ZipFile;
import playback.MediaSourceFactory;
import subtitles.SubtitleItem;

/**
 * A subtitle picked in the player's list: the player restarts its media with that subtitle file. A zipped
 * subtitle is fetched and its first entry unzipped first (as 1.vtt, 1.srt or 1.ass, by format).
 */
public final class SubtitleClickListener implements View.OnClickListener {
    public final SubtitleListAdapter.SubtitleViewHolder holder;
    public final SubtitleItem item;
    public final String format;
    public final String label;
    public final String file;

    public SubtitleClickListener(SubtitleListAdapter.SubtitleViewHolder holder, SubtitleItem item, String format, String label, String file) {
        this.holder = holder;
        this.item = item;
        this.format = format;
        this.label = label;
        this.file = file;
    }

    @Override
    public void onClick(View view) {
        // The list lives in the player activity, so the row's context is cast to it; any other
        // host would throw.
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) holder.itemView.getContext();
        // A null file also goes straight to play, unchanged.
        if (file == null || !file.endsWith(".zip")) {
            play(player, file);
            return;
        }
        // Unknown formats fall back to srt; for example, format "ssa" gives srt.
        String extension = "ass".equals(format) ? "ass" : "vtt".equals(format) ? "vtt" : "srt";
        // Fixed name: each zipped pick overwrites the archive of the one before.
        File archive = new File(player.getCacheDir(), "subtitle.zip");
        // ass uses its own consumer. vtt and srt share the other consumer, with 0 for vtt and 1
        // for srt.
        Consumer<Object> unzip = "ass".equals(extension) ? new AssUnzipConsumer(holder, archive)
                : new SubtitleUnzipConsumer(holder, archive, "vtt".equals(extension) ? 0 : 1);
        // The download, the entry read and the unzip all run on the io scheduler, because doOnNext
        // sits before observeOn. Only play or the error toast runs on the main thread.
        Observable.fromCallable(() -> {
                    // try-with-resources closes both streams even when the copy fails; the
                    // exception then ends in the error toast.
                    try (InputStream in = new URL(file).openStream(); OutputStream out = new FileOutputStream(archive)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    // Only the first entry is used. An empty archive makes get(0) throw, which
                    // also ends in the error toast.
                    return (Object) new ZipFile(archive, (char[]) null).getFileHeaders().get(0);
                })
                .subscribeOn(Schedulers.io())
                .doOnNext(unzip::accept)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entry -> play(player, "file://" + player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/1." + extension),
                        error -> Toast.makeText(player, "Error", Toast.LENGTH_SHORT).show());
    }

    /**
     * Sets the subtitle file, type and label on the player's current model, then has the player
     * play that same model again.
     */
    public void play(EasyPlexMainPlayer player, String subtitleFile) {
        MediaSourceFactory model = player.currentMedia;
        model.subtitleFile = subtitleFile;
        model.subtitleType = format;
        model.subtitle = label;
        player.playMediaModel(model);
    }
}
