/*
 * Shows every stored download in three collapsible lists, split again by status on each database
 * change. onCreateView builds one ExpandableHolder per group, each with its own DownloadAdapter
 * that reports clicks and actions to this fragment. It then observes the DAO's download list with
 * the view's lifecycle. A row click opens the file through a FileProvider content Uri. The row
 * action deletes the record on an IO thread, and the observed list then redraws without it.
 */
package com.ixbemex.dutafilk21.ui.downloadmanager.ui.main;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbemex.dutafilk21.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.android.HasAndroidInjector;
import downloadlist.DownloadAdapter;
import downloadmodel.DownloadInfo;
import downloads.ExpandableHolder;
import downloads.ExpandableLayout;
import downloads.ExpansionHeader;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import repositories.DownloadRepository;

/**
 * The downloads list, in three groups that open and close: running, finished and failed. Its host
 * is the main screen (BaseActivity), which the rows' open click observes with.
 */
public class DownloadsFragment extends Fragment implements DownloadAdapter.ItemClickListener, DownloadAdapter.ItemActionListener {
    /**
     * Must equal the provider authority in the manifest; FileProvider.getUriForFile throws
     * IllegalArgumentException for a file outside that provider's configured paths.
     */
    static final String FILE_PROVIDER = "com.ixbemex.dutafilk21.fileprovider";

    @Inject public DownloadRepository repository;

    public ExpandableHolder active;
    public ExpandableHolder completed;
    public ExpandableHolder failed;

    @Override
    public void onAttach(@NonNull Context context) {
        ((HasAndroidInjector) context.getApplicationContext()).androidInjector().inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_downloads, container, false);
        active = group(root, R.id.active_header, R.id.active_layout, R.id.active_list);
        completed = group(root, R.id.completed_header, R.id.completed_layout, R.id.completed_list);
        failed = group(root, R.id.failed_header, R.id.failed_layout, R.id.failed_list);
        // The view's lifecycle owner drops this observer when the view is destroyed, so a
        // recreated view does not end up with two observers.
        repository.downloadDao.getDownloads().observe(getViewLifecycleOwner(), this::showDownloads);
        return root;
    }

    /**
     * Each group gets its own adapter but shares this fragment as both the click and the action
     * listener.
     */
    private ExpandableHolder group(View root, int header, int layout, int list) {
        RecyclerView recyclerView = root.findViewById(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DownloadAdapter adapter = new DownloadAdapter(requireActivity(), repository, this, this);
        return new ExpandableHolder((ExpansionHeader) root.findViewById(header), (ExpandableLayout) root.findViewById(layout), recyclerView, adapter);
    }

    void showDownloads(List<DownloadInfo> downloads) {
        List<DownloadItem> running = new ArrayList<>();
        List<DownloadItem> done = new ArrayList<>();
        List<DownloadItem> broken = new ArrayList<>();
        for (DownloadInfo info : downloads) {
            DownloadItem item = new DownloadItem(info);
            // Only the two final statuses get their own group; any other status value, whatever it
            // is, lands under running.
            if (info.status == DownloadInfo.STATUS_COMPLETED) {
                done.add(item);
            } else if (info.status == DownloadInfo.STATUS_FAILED) {
                broken.add(item);
            } else {
                running.add(item);
            }
        }
        // Each call replaces a group's whole list, so a download whose status changes moves
        // between groups on the next emission.
        active.adapter.setItems(running);
        completed.adapter.setItems(done);
        failed.adapter.setItems(broken);
    }

    @Override
    public void onItemClick(DownloadItem item) {
        openFile(requireContext(), item.info);
    }

    @Override
    public void onItemAction(DownloadItem item) {
        // The delete runs on the IO scheduler to keep the database write off the main thread.
        Completable.fromAction(() -> repository.downloadDao.deleteDownload(item.info)).subscribeOn(Schedulers.io()).subscribe();
    }

    /** Opens a finished download in an app that shows its type. */
    public static void openFile(Context context, DownloadInfo info) {
        // The path is rebuilt from the stored folder and file name, so a file moved or renamed
        // since then is not found.
        File file = new File(info.dirPath, info.fileName);
        Uri uri = FileProvider.getUriForFile(context, FILE_PROVIDER, file);
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, type != null ? type : "video/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app handles the type.
            Toast.makeText(context, R.string.download_open_none, Toast.LENGTH_SHORT).show();
        }
    }
}
