/*
 * Lists stream sources by name and gives each title an ActionClickListener bound to its holder and
 * source. context, listener, settings and items are public fields the caller fills in before use.
 * Click handlers reach them through the holder's adapter field, and StreamQualityCallback stores
 * its play request in playRequest.
 */
package ads2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ads.ActionClickListener;

import databinding.StreamItemBinding;
import playback.MediaSourceFactory;
import playback.PlayerHost;
import config.ConfigHolder;
import sources.GenreSource;

import java.util.List;

public class StreamListAdapter
        extends RecyclerView.Adapter {
    public Context context;
    public PlayerHost listener;
    public ConfigHolder settings;

    public List<GenreSource> items;
    public MediaSourceFactory playRequest;


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before items are set.
        if (items != null) {
            return items.size();
        }
        return 0;

    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final StreamViewHolder viewHolder = (StreamViewHolder) holder;
        // Binding happens only when the count is above zero, so items is non-null here.
        GenreSource stream = items.get(position);

        viewHolder.binding.title.setText(stream.getName());
        // A new listener is made on each bind so that it carries the source at this position.
        viewHolder.binding.title.setOnClickListener(new ActionClickListener(viewHolder, stream));


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        StreamItemBinding binding = StreamItemBinding.inflate(layoutInflater, parent, false);
        return new StreamViewHolder(binding);
    }


    public class StreamViewHolder
            extends RecyclerView.ViewHolder {

        public final StreamItemBinding binding;
        public static final int viewType = 0;
        // enclosing adapter, used by the item callbacks
        public final StreamListAdapter adapter = StreamListAdapter.this;

        public StreamViewHolder(StreamItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

        }


    }

}
