/*
 * newInstance packs the url, title and file name into a DownloadInfo carried in the fragment
 * arguments. onCreate reads that back, settles the folder, and wraps a separate params
 * DownloadInfo in a controller, a state and an AddDownloadHolder, kept as listener. The folder
 * picker's result updates params and the folder label, and the add button runs an
 * ActionClickListener built from the fragment and info before closing the dialog.
 */
package com.ixbemex.dutafilk21.ui.downloadmanager.ui.adddownload;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.ui.downloadmanager.ui.filemanager.FileManagerDialog;

import javax.inject.Inject;

import app.ui.click.ActionClickListener;
import dagger.android.HasAndroidInjector;
import downloadmodel.DownloadInfo;
import downloads.AddDownloadHolder;
import downloadtask.AddDownloadPresenter;
import downloadtask.DownloadSettings;
import repositories.DownloadRepository;

/**
 * Confirms a download of the quality the user chose: shows the file and its folder, lets the
 * folder be picked in the file manager, and starts the download.
 */
public class AddDownloadDialog extends AppCompatDialogFragment {
    /**
     * Key under which newInstance stores the DownloadInfo and onCreate reads it back.
     */
    static final String ARG_INFO = "info";
    /**
     * Request code that ties the folder picker's result to this dialog in onActivityResult.
     */
    static final int REQUEST_FOLDER = 1;

    /** What the confirm button works with. */
    public interface Listener {
    }

    @Inject public DownloadRepository repository;
    @Inject public DownloadSettings prefs;

    public Listener listener;
    public DownloadInfo info;
    public TextView folderView;

    /** A dialog for the download of url, saved as fileName. */
    public static AddDownloadDialog newInstance(String url, String title, String fileName) {
        DownloadInfo info = new DownloadInfo();
        // The same url is the same download: adding it again replaces its row.
        info.id = String.valueOf(url.hashCode() & Integer.MAX_VALUE);
        info.url = url;
        info.title = title;
        info.fileName = fileName;
        Bundle args = new Bundle();
        args.putSerializable(ARG_INFO, info);
        AddDownloadDialog dialog = new AddDownloadDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        ((HasAndroidInjector) context.getApplicationContext()).androidInjector().inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        info = (DownloadInfo) requireArguments().getSerializable(ARG_INFO);
        AddDownloadPresenter presenter = new AddDownloadPresenter(requireContext());
        // info.dirPath is null for a dialog from newInstance, so the saved folder is used, or the
        // presenter's default when none is saved.
        if (info.dirPath == null) {
            info.dirPath = prefs.getSaveDir() != null ? prefs.getSaveDir() : presenter.getDefaultDir();
        }
        // params holds only the id and dirPath; later folder choices change it, not info.
        DownloadInfo params = new DownloadInfo();
        params.id = info.id;
        params.dirPath = info.dirPath;
        listener = new AddDownloadHolder(new AddDownloadState(new AddDownloadController(params, prefs, presenter, repository)));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_add_download, container, false);
        ((TextView) root.findViewById(R.id.download_title)).setText(info.title);
        ((TextView) root.findViewById(R.id.download_file_name)).setText(info.fileName);
        folderView = root.findViewById(R.id.download_folder);
        // params() reaches into the listener built in onCreate, which has already run when
        // onCreateView is called.
        folderView.setText(params().dirPath);
        root.findViewById(R.id.choose_folder).setOnClickListener(v -> {
            Intent intent = new Intent(requireContext(), FileManagerDialog.class);
            intent.putExtra(FileManagerDialog.EXTRA_PATH, params().dirPath);
            intent.putExtra(FileManagerDialog.EXTRA_MODE, FileManagerDialog.MODE_DIR);
            startActivityForResult(intent, REQUEST_FOLDER);
        });
        ActionClickListener confirm = new ActionClickListener(this, info);
        root.findViewById(R.id.add_download).setOnClickListener(v -> {
            confirm.onClick(v);
            // The download goes on in the background, and shows in the downloads list.
            dismiss();
        });
        return root;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code, or a result without a Uri leaves the folder
        // unchanged.
        if (requestCode == REQUEST_FOLDER && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            params().dirPath = data.getData().getPath();
            folderView.setText(params().dirPath);
        }
    }

    /**
     * Works only while listener is the AddDownloadHolder made in onCreate; any other Listener
     * makes the cast throw.
     */
    private DownloadInfo params() {
        return ((AddDownloadHolder) listener).state.controller.params;
    }
}
