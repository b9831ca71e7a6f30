/*
 * Shows live streams page by page from a PagedList, one card per stream with its title and poster.
 * The diff callback treats two items with equal ids as the same row and compares their contents
 * with Media.equals. That way only changed rows redraw when a new list arrives. Each card's click
 * goes to ActionClickListener with the holder and the stream.
 */
package streaming;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Media;

import ads2.ActionClickListener;
import databinding.ItemMediaBinding;
import util.CastHelper;

/** The paged live streams of a genre: a tap opens the stream's details (ads2 ActionClickListener type 7). */
public class StreamingAdapter extends PagedListAdapter<Media, StreamingAdapter.ViewHolder> {

    public final Context context;

    public StreamingAdapter(Context context) {
        super(new DiffUtil.ItemCallback<Media>() {
            @Override
            public boolean areItemsTheSame(@NonNull Media oldItem, @NonNull Media newItem) {
                // Identity is by id, so a stream whose details changed keeps its row and is only
                // rebound.
                return oldItem.getId().equals(newItem.getId());
            }

            @Override
            public boolean areContentsTheSame(@NonNull Media oldItem, @NonNull Media newItem) {
                return oldItem.equals(newItem);
            }
        });
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMediaBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_media, parent, false);
        return new ViewHolder(this, binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Media media = getItem(position);
        // With placeholders, a position whose page has not loaded yields null. The row is left
        // unbound until the adapter rebinds it once the page arrives.
        if (media == null) {
            return;
        }
        holder.binding.title.setText(media.getTitle());
        CastHelper.loadImage(context, holder.binding.image, media.getPosterPath());
        // A new listener is set on each bind, so a recycled card always opens the stream it now
        // shows.
        holder.binding.card.setOnClickListener(new ActionClickListener(holder, media));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final StreamingAdapter outer;
        public final ItemMediaBinding binding;

        public ViewHolder(StreamingAdapter outer, ItemMediaBinding binding) {
            super(binding.getRoot());
            this.outer = outer;
            this.binding = binding;
        }
    }
}
