/*
 * Runs one download end to end: run copies the folder chosen in the dialog into the row, then
 * fetch inserts the row, streams the HTTP body into a file and saves progress to the DAO after
 * each chunk. The row always gets one last update carrying STATUS_COMPLETED or STATUS_FAILED.
 */
package downloadtask;

import com.ixbemex.dutafilk21.data.local.dao.DownloadDao;
import com.ixbemex.dutafilk21.ui.downloadmanager.ui.adddownload.AddDownloadController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import downloadmodel.DownloadInfo;
import io.reactivex.functions.Action;

/** Adds the download's row and fetches its file into the folder the dialog ended with. Runs on a background thread. */
public class AddDownloadTask implements Action {
    public final AddDownloadController controller;
    public final DownloadInfo info;

    public AddDownloadTask(AddDownloadController controller, DownloadInfo info) {
        this.controller = controller;
        this.info = info;
    }

    @Override
    public void run() {
        // Read when the task runs, not when it was built, so a folder picked after construction
        // still applies.
        info.dirPath = controller.params.dirPath;
        fetch(controller.repository.downloadDao, info);
    }

    /** Fetches the row's url into dirPath/fileName, keeping the row's status and progress up to date. */
    public static void fetch(DownloadDao dao, DownloadInfo info) {
        info.status = DownloadInfo.STATUS_RUNNING;
        info.downloadedBytes = 0;
        // Inserted before any network work so the list shows the row as running, with 0 bytes,
        // straight away.
        dao.addDownload(info);
        HttpURLConnection connection = null;
        try {
            File dir = new File(info.dirPath);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            connection = (HttpURLConnection) new URL(info.url).openConnection();
            // Any 2xx passes: 200 or 206 divide to 2, while 404 divides to 4 and fails the row.
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + info.url);
            }
            info.totalBytes = connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(new File(dir, info.fileName))) {
                byte[] buffer = new byte[64 * 1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    info.downloadedBytes += read;
                    // One write per chunk of up to 64 KiB, so a 1 MiB body gives at least 16
                    // progress updates.
                    dao.updateDownload(info);
                }
            }
            info.status = DownloadInfo.STATUS_COMPLETED;
        } catch (IOException e) {
            // MalformedURLException is an IOException, so a bad url also ends here as
            // STATUS_FAILED; downloadedBytes keeps the count reached.
            info.status = DownloadInfo.STATUS_FAILED;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Outside the try so the final status is saved whether the copy finished or failed.
        dao.updateDownload(info);
    }
}
