/*
 * Shows one group of downloads, with each row typed by its download status, so RecyclerView builds
 * a holder class for each status and recycles rows only within that status. setItems replaces the
 * whole list and redraws everything. Each holder binds its title and progress through the shared
 * base bind, then wires its own row click, menu and action button, handing clicks to listener
 * objects given the holder and the item. The adapter owns a CompositeDisposable that collects the
 * background retries started by failed rows.
 */
package downloadlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.ui.downloadmanager.ui.main.DownloadItem;
import com.paypal.pyplcheckout.utils.ClickDispatcher2;

import java.util.ArrayList;
import java.util.List;

import downloadmodel.DownloadInfo;
import downloadtask.AddDownloadTask;
import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import repositories.DownloadRepository;

/**
 * The rows of one group of the downloads list. A running download opens once it is done, a
 * finished one opens at once, a failed one is retried; running and finished rows have a menu,
 * failed ones a remove button.
 */
public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.DownloadHolder> {
    public final Context context;
    public final DownloadRepository repository;
    public final ItemClickListener itemClickListener;
    public final ItemActionListener itemActionListener;
    /**
     * Collects the retry subscriptions that FailedHolder.onItemClick starts, so a single dispose
     * call can end all of them.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * setItems copies the given entries into this list, so later changes to the caller's list do
     * not reach the rows.
     */
    public final List<DownloadItem> items = new ArrayList<>();

    public DownloadAdapter(Context context, DownloadRepository repository, ItemClickListener itemClickListener, ItemActionListener itemActionListener) {
        this.context = context;
        this.repository = repository;
        this.itemClickListener = itemClickListener;
        this.itemActionListener = itemActionListener;
    }

    public void setItems(List<DownloadItem> list) {
        items.clear();
        items.addAll(list);
        // A full refresh: every row rebinds, and a row may change holder type, since types follow
        // status.
        notifyDataSetChanged();
    }

    /** Opens a finished download. */
    public interface ItemClickListener {
        void onItemClick(DownloadItem item);
    }

    /** Acts on the button of a row: removes it. */
    public interface ItemActionListener {
        void onItemAction(DownloadItem item);
    }

    public static final class CompletedState {
        /**
         * Row types are the status codes themselves, so getItemViewType can return the status with
         * no mapping.
         */
        public static final int VIEW_TYPE = DownloadInfo.STATUS_COMPLETED;
    }

    public static final class FailedState {
        public static final int VIEW_TYPE = DownloadInfo.STATUS_FAILED;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).info.status;
    }

    @NonNull
    @Override
    public DownloadHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All three row kinds share one layout; they differ only in which controls they show and
        // what their clicks do.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download, parent, false);
        if (viewType == CompletedState.VIEW_TYPE) {
            return new CompletedHolder(this, view);
        } else if (viewType == FailedState.VIEW_TYPE) {
            return new FailedHolder(this, view);
        }
        // Every status other than completed and failed, running included, gets an active row.
        return new ActiveHolder(this, view);
    }

    @Override
    public void onBindViewHolder(@NonNull DownloadHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** A row: the title, the state and the progress of one download. */
    public abstract static class DownloadHolder extends RecyclerView.ViewHolder {
        public final DownloadAdapter adapter;
        public final TextView title;
        public final TextView status;
        public final ProgressBar progress;
        public final ImageButton menu;
        public final ImageButton action;

        /**
         * Package-private; the concrete holders are created only in onCreateViewHolder.
         */
        DownloadHolder(DownloadAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            title = itemView.findViewById(R.id.download_title);
            status = itemView.findViewById(R.id.download_status);
            progress = itemView.findViewById(R.id.download_progress);
            menu = itemView.findViewById(R.id.download_menu);
            action = itemView.findViewById(R.id.download_action);
        }

        public void bind(DownloadItem item) {
            // Falls back to the file name when the title is null.
            title.setText(item.info.title != null ? item.info.title : item.info.fileName);
            showProgress(item.info);
        }

        /** Shows the row's state; the observer of an opened row calls it on each change. */
        public void showProgress(DownloadInfo info) {
            Context context = itemView.getContext();
            if (info.status == DownloadInfo.STATUS_COMPLETED) {
                status.setText(R.string.download_completed);
            } else if (info.status == DownloadInfo.STATUS_FAILED) {
                status.setText(R.string.download_failed);
            } else {
                // Integer percentage, guarded against a total of 0 or less. Example: 250 of 1000
                // bytes gives 25000 / 1000 = 25; multiplying before dividing keeps the fraction,
                // where 250 / 1000 * 100 would give 0.
                int percent = info.totalBytes > 0 ? (int) (info.downloadedBytes * 100 / info.totalBytes) : 0;
                status.setText(context.getString(R.string.download_active) + " " + context.getString(R.string.download_progress, percent));
                progress.setProgress(percent);
            }
            // Shown only for the running status; any other status hides the bar, even when the
            // else branch above has written a percent for it.
            progress.setVisibility(info.status == DownloadInfo.STATUS_RUNNING ? View.VISIBLE : View.GONE);
        }
    }

    /** A row opened through the click listener. */
    public abstract static class ItemViewHolder extends DownloadHolder {
        /**
         * Adds nothing to DownloadHolder; it only groups the rows whose click opens the item,
         * CompletedHolder among them.
         */
        ItemViewHolder(DownloadAdapter adapter, View itemView) {
            super(adapter, itemView);
        }
    }

    /** A row with an action button. */
    public abstract static class ActionViewHolder extends DownloadHolder {
        /**
         * Adds nothing to DownloadHolder; it only groups the rows that show the action button,
         * FailedHolder among them.
         */
        ActionViewHolder(DownloadAdapter adapter, View itemView) {
            super(adapter, itemView);
        }
    }

    public static class ActiveHolder extends DownloadHolder {
        ActiveHolder(DownloadAdapter adapter, View itemView) {
            super(adapter, itemView);
        }

        @Override
        public void bind(DownloadItem item) {
            super.bind(item);
            // Unlike the other rows, this listener also receives the adapter's context besides the
            // holder and the item.
            itemView.setOnClickListener(new ClickDispatcher2(this, item, adapter.context));
            // Menu and action visibility are set on every bind, because the shared layout serves
            // all three row kinds.
            menu.setVisibility(View.VISIBLE);
            menu.setOnClickListener(new app.ui.click.ActionClickListener(this, item));
            action.setVisibility(View.GONE);
        }
    }

    public static class CompletedHolder extends ItemViewHolder {
        CompletedHolder(DownloadAdapter adapter, View itemView) {
            super(adapter, itemView);
        }

        @Override
        public void bind(DownloadItem item) {
            super.bind(item);
            // The row click goes straight to the adapter's ItemClickListener with the item.
            itemView.setOnClickListener(new ads.ActionClickListener(adapter.itemClickListener, item));
            menu.setVisibility(View.VISIBLE);
            menu.setOnClickListener(new app.ui.click.ActionClickListener(this, item));
            action.setVisibility(View.GONE);
        }
    }

    public static class FailedHolder extends ActionViewHolder {
        FailedHolder(DownloadAdapter adapter, View itemView) {
            super(adapter, itemView);
        }

        @Override
        public void bind(DownloadItem item) {
            super.bind(item);
            // The row click receives this holder, whose onItemClick below starts the retry.
            itemView.setOnClickListener(new app.ui.click.ActionClickListener(this, item));
            menu.setVisibility(View.GONE);
            action.setVisibility(View.VISIBLE);
            // The remove button reports to the adapter's ItemActionListener with the item.
            action.setOnClickListener(new ads.ActionClickListener(adapter.itemActionListener, item));
        }

        /** Retries the download. */
        public void onItemClick(DownloadItem item) {
            // fetch runs off the main thread on the io scheduler, and its subscription is kept in
            // the adapter's disposables. The row is not rebound here; it changes only when new
            // state reaches it through showProgress or setItems.
            adapter.disposables.add(Completable.fromAction(() -> AddDownloadTask.fetch(adapter.repository.downloadDao, item.info))
                    .subscribeOn(Schedulers.io()).subscribe());
        }
    }
}
