/*
 * Removes one row from whichever list adapter its holder belongs to when it runs. Each constructor
 * fixes kind to match the holder's adapter type. run reads the holder's current position, swaps in
 * a copy of the adapter's items without that row and notifies the removal. For the second kind it
 * first deletes the row's entity through the DAO.
 */
package tasks;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import history.HistoryAdapter;
import history.ListAdapter;
import history.ListAdapter2;

/**
 * Refreshes a list of the account screen once a row was taken off it on the server (the confirm posts it 300 ms
 * later): the row leaves the adapter's items. A row no longer bound to a position is left alone.
 */
public final class RefreshRunnable implements Runnable {
    public final RecyclerView.ViewHolder holder;
    /**
     * 0 for HistoryAdapter, 1 for ListAdapter, 2 for ListAdapter2; run casts holder by this value.
     */
    public final int kind;

    public RefreshRunnable(HistoryAdapter.HistoryHolder holder) {
        this.holder = holder;
        this.kind = 0;
    }

    public RefreshRunnable(ListAdapter.ListHolder holder) {
        this.holder = holder;
        this.kind = 1;
    }

    public RefreshRunnable(ListAdapter2.ListHolder2 holder) {
        this.holder = holder;
        this.kind = 2;
    }

    @Override
    public void run() {
        // The position at run time, not at bind time, so an earlier removal cannot make the wrong
        // row go: if row 2 left first, the row bound at 3 now reports 2.
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        switch (kind) {
            case 0 -> {
                HistoryAdapter adapter = ((HistoryAdapter.HistoryHolder) holder).adapter;
                adapter.items = without(adapter.items, position);
                adapter.notifyItemRemoved(position);
            }
            case 1 -> {
                ListAdapter adapter = ((ListAdapter.ListHolder) holder).adapter;
                // a guest's My List movie is a Room row: it leaves the table too, or it comes back
                adapter.repository.mediaDao.deleteMedia(adapter.items.get(position));
                // Replaced only after the delete above has read the row, since in the copy the
                // same index already names the next row.
                adapter.items = without(adapter.items, position);
                adapter.notifyItemRemoved(position);
            }
            default -> {
                ListAdapter2 adapter = ((ListAdapter2.ListHolder2) holder).adapter;
                adapter.items = without(adapter.items, position);
                adapter.notifyItemRemoved(position);
            }
        }
    }

    /** A copy of items without the one at position: the list itself is the live data's value. */
    private static <T> List<T> without(List<T> items, int position) {
        List<T> rest = new ArrayList<>(items);
        rest.remove(position);
        return rest;
    }
}
