/*
 * RecyclerView adapter that lists GenreSource streams by name. Each bound row's title gets an
 * ActionClickListener built from the holder and that row's stream. Through the holder's outer
 * field, anything holding a row can reach this adapter's context, settings, player host and
 * mediaModel. The caller assigns all of these fields directly, since the adapter has no
 * constructor that sets them.
 */
package ads2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import config.ConfigHolder;
import databinding.StreamItemBinding;
import playback.MediaSourceFactory;
import playback.PlayerHost;
import sources.GenreSource;

/** The streams of the live channel being played; a tap switches to the stream (ActionClickListener type 2). */
public class MediaStreamListAdapter extends RecyclerView.Adapter<MediaStreamListAdapter.ViewHolder> {
    public Context context;
    public ConfigHolder settingsManager;
    public PlayerHost itemListener;
    public List<GenreSource> items;
    // the request of the stream last picked, kept before the player starts it
    public MediaSourceFactory mediaModel;

    @Override
    public int getItemCount() {
        // Items that have not been assigned count as zero rows.
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(StreamItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GenreSource stream = items.get(position);
        holder.binding.title.setText(stream.getName());
        // A new listener is built on every bind, so it always carries the stream now shown in that
        // row.
        holder.binding.title.setOnClickListener(new ActionClickListener(holder, stream));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final StreamItemBinding binding;
        /**
         * Gives the row's listener a path back to the adapter's public fields.
         */
        public final MediaStreamListAdapter outer = MediaStreamListAdapter.this;

        public ViewHolder(StreamItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
