/*
 * Binds Media items to cards that show the name and poster. On each bind the card gets an
 * app.ui.click.ActionClickListener for taps and a MediaLongClickListener for long presses, both
 * built with the holder and the media. The listeners reach the adapter's context through the
 * holder's outer or owner field.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbemex.dutafilk21.data.local.entity.Media;

import java.util.List;

import app.ui.click.ActionClickListener;
import databinding.ItemMediaBinding;
import util.CastHelper;

/** The home row of series cards: a tap opens the serie's details, a long press shows its title. */
public class SeriesCardAdapter extends RecyclerView.Adapter<SeriesCardAdapter.SeriesCardHolder> {
    /**
     * A null list counts as zero items, so the row stays empty until a list is assigned.
     */
    public List<Media> items;
    public Context context;

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public SeriesCardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SeriesCardHolder(this, ItemMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SeriesCardHolder holder, int position) {
        Media media = items.get(position);
        // The card shows getName, not getTitle as MediaDetailsAdapter does.
        holder.binding.title.setText(media.getName());
        CastHelper.loadImage(context, holder.binding.image, media.getPosterPath());
        // Both listeners are replaced on every bind, so a recycled card acts on the media at its
        // current position.
        holder.binding.card.setOnClickListener(new ActionClickListener(holder, media));
        holder.binding.card.setOnLongClickListener(new MediaLongClickListener(holder, media));
    }

    /**
     * outer and owner always point to the same adapter.
     */
    public static class SeriesCardHolder extends RecyclerView.ViewHolder {
        // the click listeners name the adapter outer, the long-press one owner
        public final SeriesCardAdapter outer;
        public final SeriesCardAdapter owner;
        public final ItemMediaBinding binding;

        public SeriesCardHolder(SeriesCardAdapter adapter, ItemMediaBinding binding) {
            super(binding.getRoot());
            this.outer = adapter;
            this.owner = adapter;
            this.binding = binding;
        }
    }
}
