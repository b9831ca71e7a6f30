/*
 * Shows the cast queue held by the shared CastQueueProvider in a RecyclerView, with an empty view
 * when it has no items. The provider is fetched in onCreateView. onResume hooks refresh in as the
 * provider's listener and asks it to sync with the remote queue, and onPause unhooks it, so
 * updates redraw the list only while the screen is in front. QueueAdapter keeps no copy of the
 * queue: it reads the count, the items and the session client through this fragment on every call.
 */
package queue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.ixbemex.dutafilk21.R;

import castqueue.CastQueueProvider;
import listeners.QueueClickListener;

/** The queue screen: the receiver's queue, or the detached queue of the last session. */
public class CastQueueFragment extends Fragment {
    /**
     * Set in onCreateView. onResume, onPause and the adapter all read it, so they rely on the view
     * having been created first.
     */
    public CastQueueProvider queueManager;
    public QueueAdapter adapter;
    private View emptyView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_cast_queue, container, false);
        emptyView = root.findViewById(R.id.queue_empty);
        RecyclerView list = root.findViewById(R.id.queue_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter reads the provider's own state (detachedQueue, currentItem, count and
        // items); the fragment keeps none of its own.
        queueManager = CastQueueProvider.getInstance(requireContext());
        adapter = new QueueAdapter(this);
        list.setAdapter(adapter);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is set before syncing, so a change the sync reports can already reach
        // refresh.
        queueManager.listener = this::refresh;
        queueManager.syncWithRemoteQueue();
    }

    @Override
    public void onPause() {
        // Cleared before super.onPause, so the provider stops calling refresh while the fragment
        // is not in front.
        queueManager.listener = null;
        super.onPause();
    }

    /** The current session's client, null while no session is connected. */
    public RemoteMediaClient remoteClient() {
        return queueManager.getClient();
    }

    void refresh() {
        // Every row is redrawn, because the listener passes no positions to refresh.
        adapter.notifyDataSetChanged();
        // The empty view shows when the count is 0 and hides for any other count.
        emptyView.setVisibility(queueManager.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /** The rows of the queue; their clicks go to the fragment through QueueClickListener. */
    public static class QueueAdapter extends RecyclerView.Adapter<CastQueueHolder> {
        /**
         * Kept so that each call reads the fragment's current provider and client rather than a
         * copy.
         */
        public final CastQueueFragment fragment;
        public final QueueClickListener listener;

        public QueueAdapter(CastQueueFragment fragment) {
            this.fragment = fragment;
            // One QueueClickListener is made per adapter and shared by every holder it creates.
            this.listener = new QueueClickListener(fragment);
        }

        @NonNull
        @Override
        public CastQueueHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cast_queue, parent, false);
            return new CastQueueHolder(view, listener);
        }

        @Override
        public void onBindViewHolder(@NonNull CastQueueHolder holder, int position) {
            CastQueueProvider queue = fragment.queueManager;
            MediaQueueItem item = queue.getItem(position);
            // A row is current only when the queue is not detached, a current item exists and the
            // ids match. In a detached queue no row is current, so every row shows the jump and
            // remove buttons.
            boolean current = !queue.detachedQueue && queue.currentItem != null
                    && queue.currentItem.getItemId() == item.getItemId();
            // With no session the client is null and playing is false, so the current row shows
            // the play icon.
            RemoteMediaClient client = fragment.remoteClient();
            holder.bind(item, current, client != null && client.isPlaying());
        }

        @Override
        public int getItemCount() {
            // The count comes from the provider on every call, so it stays in step with getItem in
            // onBindViewHolder.
            return fragment.queueManager.getCount();
        }
    }
}
