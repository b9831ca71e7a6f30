/*
 * Works out the fallback download folder from the app's own storage.
 */
package downloadtask;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/** Where a download goes when no folder was picked. */
public class AddDownloadPresenter {
    public final Context context;

    public AddDownloadPresenter(Context context) {
        this.context = context;
    }

    /** The app's own download folder, which needs no storage permission. */
    public String getDefaultDir() {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when shared storage is not mounted; the internal files
        // folder is used then, and it is not created here, which fetch's mkdirs does later.
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        return dir.getAbsolutePath();
    }
}
