/*
 * Lets the user walk the device's folders and hands back a folder as a file Uri result, starting
 * from the intent's path, the saved download folder or a default. onCreate builds a
 * FileManagerState from the intent's mode and start path, then binds the list adapter. It
 * subscribes to the state's currentDir, so every later folder change redraws the path label and
 * the list through showCurrentDir. The select button exists only in folder mode; it stores the
 * current folder in the download settings before returning it.
 */
package com.ixbemex.dutafilk21.ui.downloadmanager.ui.filemanager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbemex.dutafilk21.R;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import downloadtask.AddDownloadPresenter;
import downloadtask.DownloadSettings;

/**
 * Browses the folders from EXTRA_PATH (else the saved or default download folder). In MODE_FILE a
 * click on a file returns it; in MODE_DIR "use this folder" returns the current folder. Both
 * remember the folder for the next downloads.
 */
public class FileManagerDialog extends AppCompatActivity implements FileManagerAdapter.FileManagerViewHolder.FileManagerItemHolder {
    public static final String EXTRA_PATH = "path";
    public static final String EXTRA_MODE = "mode";
    public static final int MODE_FILE = 0;
    public static final int MODE_DIR = 1;

    @Inject public DownloadSettings prefs;

    public FileManagerState state;
    public FileManagerAdapter adapter;
    public TextView currentDirView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that prefs is already set when the start folder
        // is chosen below.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_manager);
        String start = getIntent().getStringExtra(EXTRA_PATH);
        if (start == null) {
            // An empty-string extra is not null, so it is used as given; only a missing extra
            // falls back to the saved folder and then to the presenter's default.
            start = prefs.getSaveDir() != null ? prefs.getSaveDir() : new AddDownloadPresenter(this).getDefaultDir();
        }
        // The folder is created up front so a fresh default download folder can be listed. The
        // result of mkdirs is ignored, so a failure only shows as a list holding at most "..",
        // because entries returns early when listFiles gives null.
        new File(start).mkdirs();
        // With no mode extra the screen picks folders, so the select button is visible.
        int mode = getIntent().getIntExtra(EXTRA_MODE, MODE_DIR);
        state = new FileManagerState(new FileManagerState.Config(mode), start);
        currentDirView = findViewById(R.id.current_dir);
        adapter = new FileManagerAdapter(this);
        RecyclerView list = findViewById(R.id.file_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Registered only after currentDirView and adapter exist, because showCurrentDir uses
        // both.
        state.currentDir.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showCurrentDir();
            }
        });
        View select = findViewById(R.id.select_folder);
        // Hidden in file mode, where picking a file is what returns a result.
        select.setVisibility(mode == MODE_DIR ? View.VISIBLE : View.GONE);
        select.setOnClickListener(v -> {
            saveCurrentDir();
            // The settings are written first, so they hold the folder even if the caller ignores
            // this result; the result is a file Uri of the current path string.
            setResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(state.currentDir.get()))));
            finish();
        });
        // First draw; the callback above only fires on later changes.
        showCurrentDir();
    }

    /**
     * The folder is listed synchronously on the calling thread each time this runs.
     */
    public void showCurrentDir() {
        currentDirView.setText(state.currentDir.get());
        adapter.setEntries(state.entries());
    }

    /** Remembers the current folder as the one new downloads go to. */
    public void saveCurrentDir() {
        prefs.setSaveDir(state.currentDir.get());
    }

    /**
     * Matches the SecurityException that FileManagerState.openDir throws for a folder it cannot
     * read.
     */
    public void showPermissionDenied() {
        Toast.makeText(this, R.string.permission_denied, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows only the exception's message, such as the "is not a folder" text from openDir.
     */
    public void showError(IOException e) {
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
