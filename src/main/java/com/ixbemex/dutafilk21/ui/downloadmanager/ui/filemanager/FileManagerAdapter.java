/*
 * Shows a folder's entries as a list of names, one item_file_manager row per FileEntry. setEntries
 * copies the given list into the adapter's own list and redraws every row. Each bind sets a click
 * listener that pairs the shared item holder with that row's entry.
 */
package com.ixbemex.dutafilk21.ui.downloadmanager.ui.filemanager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbemex.dutafilk21.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.click.ActionClickListener;
import files.FileEntry;

/** The entries of the file manager's current folder; a click goes to the file manager through its item holder. */
public class FileManagerAdapter extends RecyclerView.Adapter<FileManagerAdapter.FileManagerViewHolder> {
    public final FileManagerViewHolder.FileManagerItemHolder listener;
    /**
     * The adapter's own list; setEntries refills it rather than keeping the caller's list, so
     * later changes to that list do not show here.
     */
    public final List<FileEntry> entries = new ArrayList<>();

    public FileManagerAdapter(FileManagerViewHolder.FileManagerItemHolder listener) {
        this.listener = listener;
    }

    public void setEntries(List<FileEntry> list) {
        entries.clear();
        entries.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FileManagerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FileManagerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_manager, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FileManagerViewHolder holder, int position) {
        FileEntry entry = entries.get(position);
        // Folders get a trailing slash except the parent entry "..": a folder named Music shows as
        // Music/, ".." stays as it is, and a file keeps its plain name.
        holder.name.setText(entry.type == FileEntry.TYPE_DIR && !entry.name.equals("..") ? entry.name + "/" : entry.name);
        // A new listener is made on every bind, so a recycled row clicks through to the entry it
        // now shows.
        holder.itemView.setOnClickListener(new ActionClickListener(listener, entry));
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    public static class FileManagerViewHolder extends RecyclerView.ViewHolder {
        /** Who opens the clicked entry: the file manager. */
        public interface FileManagerItemHolder {
        }

        public final TextView name;

        public FileManagerViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.file_name);
        }
    }
}
