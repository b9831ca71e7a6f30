/*
 * Adapter for a home row of Media built on the data-bound item_media layout. Each row shows the
 * title, or the name when the title is null, plus the poster. Its card gets an ads2
 * ActionClickListener that holds the holder and the media. The items and context fields are set
 * from outside.
 */
package home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbemex.dutafilk21.data.local.entity.Media;

import java.util.List;

import ads2.ActionClickListener;
import databinding.ItemMediaBinding;
import util.CastHelper;

/** The home row of the latest added titles of every kind; a tap opens the title's details by its type. */
public class AdsManager extends RecyclerView.Adapter<AdsManager.ViewHolder> {
    public List<Media> items;
    public Context context;

    @Override
    public int getItemCount() {
        // Returns 0 until items is assigned, so the row can be attached empty.
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(this, ItemMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Media media = items.get(position);
        // Some Media carry only a name, so the name is the fallback; if both are null the text
        // view is left empty.
        holder.binding.title.setText(media.getTitle() != null ? media.getTitle() : media.getName());
        CastHelper.loadImage(context, holder.binding.image, media.getPosterPath());
        holder.binding.card.setOnClickListener(new ActionClickListener(holder, media));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets the click listener reach this adapter's context and items from the holder.
         */
        public final AdsManager outer;
        public final ItemMediaBinding binding;

        public ViewHolder(AdsManager outer, ItemMediaBinding binding) {
            super(binding.getRoot());
            this.outer = outer;
            this.binding = binding;
        }
    }
}
