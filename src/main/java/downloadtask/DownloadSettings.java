/*
 * Keeps the chosen save folder in SharedPreferences under one key.
 */
package downloadtask;

import android.content.SharedPreferences;

import javax.inject.Inject;

/** The folder last picked in the file manager, where new downloads go. */
public class DownloadSettings {
    static final String KEY_SAVE_DIR = "download_save_dir";

    private final SharedPreferences preferences;

    @Inject
    public DownloadSettings(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Null until a folder was picked. */
    public String getSaveDir() {
        return preferences.getString(KEY_SAVE_DIR, null);
    }

    public void setSaveDir(String dir) {
        // apply() writes to disk in the background, but getSaveDir sees the new value at once from
        // the in-memory copy.
        preferences.edit().putString(KEY_SAVE_DIR, dir).apply();
    }
}
