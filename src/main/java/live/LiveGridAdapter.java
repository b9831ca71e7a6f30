/*
 * Does the same binding as the live row for the grid layout: each item_media card shows the
 * stream's name (or title) and poster. A tap hands the holder and media to ViewActionListener.
 * items and context are public fields the owner fills in.
 */
package live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbemex.dutafilk21.data.local.entity.Media;

import java.util.List;

import ads2.ViewActionListener;
import databinding.ItemMediaBinding;
import util.CastHelper;

/** The grid of live streams: a tap opens the stream's details. */
public class LiveGridAdapter extends RecyclerView.Adapter<LiveGridAdapter.LiveGridViewHolder> {
    /**
     * Left for the owner to assign; a null list reports a count of zero, so the grid stays empty.
     */
    public List<Media> items;
    /**
     * Needed by CastHelper.loadImage, so it must be set before binding starts.
     */
    public Context context;

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public LiveGridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LiveGridViewHolder(this, ItemMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LiveGridViewHolder holder, int position) {
        Media media = items.get(position);
        // The name wins over the title, the reverse of MediaAdapter's order.
        holder.binding.title.setText(media.getName() != null ? media.getName() : media.getTitle());
        CastHelper.loadImage(context, holder.binding.image, media.getPosterPath());
        // Rebinding replaces the previous listener, so a reused card never acts on stale media.
        holder.binding.card.setOnClickListener(new ViewActionListener(holder, media));
    }

    public static class LiveGridViewHolder extends RecyclerView.ViewHolder {
        /**
         * Gives the click listener access to the adapter that created this holder.
         */
        public final LiveGridAdapter outer;
        public final ItemMediaBinding binding;

        public LiveGridViewHolder(LiveGridAdapter outer, ItemMediaBinding binding) {
            super(binding.getRoot());
            this.outer = outer;
            this.binding = binding;
        }
    }
}
