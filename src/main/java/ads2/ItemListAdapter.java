/*
 * Binds GenreSource entries to RecyclerView rows inflated from StreamItemBinding: the row count
 * comes from the items field, each bind reads its entry by position, and the click listener gets
 * the holder together with that entry. Because items is a public field read on every bind,
 * replacing it changes what later binds show.
 */
package ads2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.ActionClickListener;
import config.ConfigHolder;
import databinding.StreamItemBinding;
import playback.MediaSourceFactory;
import playback.PlayerHost;
import sources.GenreSource;

import java.util.List;

/**
 * Lists sources by name in a single row type. A tap on a name is handled by ActionClickListener
 * for that row's item.
 */
public class ItemListAdapter extends RecyclerView.Adapter {

    public Context context;
    public ConfigHolder configHolder;
    public MediaSourceFactory mediaModel;
    public List<GenreSource> items;
    public PlayerHost itemListener;

    @Override
    public int getItemCount() {
        List<GenreSource> list = this.items;
        // A null list counts as empty, so the adapter can be attached before items is assigned;
        // with three sources it reports 3 rows.
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder view = (ItemViewHolder) viewHolder;
        // No null guard is needed here: RecyclerView binds only positions below the reported
        // count, which is 0 while items is null.
        GenreSource item = this.items.get(position);
        view.binding.itemText.setText(item.getName());
        // A fresh listener is set on every bind because holders are recycled; setOnClickListener
        // replaces the one left from the row's previous item.
        view.binding.itemText.setOnClickListener(new ActionClickListener(view, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself; the parent is
        // still passed so the root's layout params are built for it.
        return new ItemViewHolder(StreamItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        // The row's click handler reaches the list through this.
        public final ItemListAdapter outer = ItemListAdapter.this;

        public final StreamItemBinding binding;

        public ItemViewHolder(StreamItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
