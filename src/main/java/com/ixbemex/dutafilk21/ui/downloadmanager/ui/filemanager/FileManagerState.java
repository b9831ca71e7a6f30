/*
 * Holds the browsed folder as an observable path string and builds the entries shown for it.
 * openDir checks a child name and moves through jumpToDir, whose set notifies observers such as
 * the dialog. entries reads the disk again on every call, and Config's mode decides whether files
 * are listed next to folders.
 */
package com.ixbemex.dutafilk21.ui.downloadmanager.ui.filemanager;

import androidx.databinding.ObservableField;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import files.FileEntry;

/** The file manager's current folder and what it holds. */
public class FileManagerState {

    /** How the file manager was opened: mode 0 picks a file, mode 1 a folder. */
    public static class Config {
        public final int mode;

        public Config(int mode) {
            this.mode = mode;
        }
    }

    public final Config config;
    public final ObservableField<String> currentDir = new ObservableField<>();

    public FileManagerState(Config config, String startDir) {
        this.config = config;
        currentDir.set(startDir);
    }

    public void jumpToDir(String path) {
        currentDir.set(path);
    }

    /** Goes into the sub-folder name of the current folder. */
    public void openDir(String name) throws IOException {
        File dir = new File(currentDir.get(), name);
        // Readability is checked first, so a missing child fails with the unchecked
        // SecurityException rather than the IOException below.
        if (!dir.canRead()) {
            throw new SecurityException("Permission denied");
        }
        if (!dir.isDirectory()) {
            throw new IOException(dir + " is not a folder");
        }
        // The canonical path folds "..", so from /sdcard/Download the name ".." gives /sdcard and
        // paths never grow a "/.." tail.
        jumpToDir(dir.getCanonicalPath());
    }

    /** ".." (while there is a parent), then the folders, then (in file mode) the files, each by name. */
    public List<FileEntry> entries() {
        List<FileEntry> entries = new ArrayList<>();
        File dir = new File(currentDir.get());
        // A root folder has no parent, so it gets no ".." row.
        if (dir.getParentFile() != null) {
            entries.add(new FileEntry("..", FileEntry.TYPE_DIR));
        }
        File[] files = dir.listFiles();
        // listFiles gives null for a folder that cannot be listed; the list then holds only "..",
        // if anything.
        if (files == null) {
            return entries;
        }
        // Files sort by path string, case-sensitively on Android, so "B" comes before "a".
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                entries.add(new FileEntry(file.getName(), FileEntry.TYPE_DIR));
            }
        }
        // 0 is FileManagerDialog.MODE_FILE; in folder mode the files are left out.
        if (config.mode == 0) {
            for (File file : files) {
                if (file.isFile()) {
                    entries.add(new FileEntry(file.getName(), FileEntry.TYPE_FILE));
                }
            }
        }
        return entries;
    }
}
