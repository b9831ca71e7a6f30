/*
 * Binds a list of live-stream Media to item_media cards, showing each stream's label and poster.
 * Each card gets a click listener built from its holder and media. The owner sets items and
 * context directly before the list is shown.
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

/** The home row of live streams: a tap opens the stream's details. */
public class LiveAdapter extends RecyclerView.Adapter<LiveAdapter.LiveViewHolder> {
    /**
     * Assigned by the owner; while it is null the row shows zero items instead of failing.
     */
    public List<Media> items;
    /**
     * Used for image loading; it must be set before the first bind.
     */
    public Context context;

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public LiveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LiveViewHolder(this, ItemMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LiveViewHolder holder, int position) {
        Media media = items.get(position);
        // The name takes priority over the title, so a stream carrying both shows its name, and
        // one with neither shows an empty label.
        holder.binding.title.setText(media.getName() != null ? media.getName() : media.getTitle());
        CastHelper.loadImage(context, holder.binding.image, media.getPosterPath());
        // A fresh listener is created on every bind, so a recycled holder always acts on the media
        // now at its position.
        holder.binding.card.setOnClickListener(new ViewActionListener(holder, media));
    }

    public static class LiveViewHolder extends RecyclerView.ViewHolder {
        /**
         * Back-reference that lets the click listener reach the adapter's context and data.
         */
        public final LiveAdapter outer;
        public final ItemMediaBinding binding;

        public LiveViewHolder(LiveAdapter outer, ItemMediaBinding binding) {
            super(binding.getRoot());
            this.outer = outer;
            this.binding = binding;
        }
    }
}
