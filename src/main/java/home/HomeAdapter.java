/*
 * Adapter for a home catalogue row built on the item_media binding. Each row shows the media's
 * title, falling back to the name, plus the poster. Its card gets an app.ui.click
 * ActionClickListener given the holder and the media. The two inputs, items and context, are
 * public fields assigned by the screen.
 */
package home;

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

/** A home catalogue row of mixed titles: a tap opens the details screen of the title's type. */
public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.HomeHolder> {
    public List<Media> items;
    public Context context;

    @Override
    public int getItemCount() {
        // Returns 0 until items is assigned, so the row can be attached empty.
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public HomeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeHolder(this, ItemMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeHolder holder, int position) {
        Media media = items.get(position);
        // The title wins whenever it is non-null, even if the name is set too.
        holder.binding.title.setText(media.getTitle() != null ? media.getTitle() : media.getName());
        CastHelper.loadImage(context, holder.binding.image, media.getPosterPath());
        holder.binding.card.setOnClickListener(new ActionClickListener(holder, media));
    }

    public static class HomeHolder extends RecyclerView.ViewHolder {
        /**
         * Back link the click listener uses to reach the adapter's context.
         */
        public final HomeAdapter outer;
        public final ItemMediaBinding binding;

        public HomeHolder(HomeAdapter outer, ItemMediaBinding binding) {
            super(binding.getRoot());
            this.outer = outer;
            this.binding = binding;
        }
    }
}
