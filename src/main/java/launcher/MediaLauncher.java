/*
 * Shows LauncherFragment's search results with the item_media data-binding layout: the title, or
 * the name when the title is null, and the poster. The click listener is given the adapter itself
 * rather than a holder, so the holder keeps only the binding. The context is fixed at
 * construction, while items is replaced from outside.
 */
package launcher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Media;

import java.util.List;

import app.ui.click.ActionClickListener;
import databinding.ItemMediaBinding;
import util.CastHelper;

/** The titles LauncherFragment found: a tap opens the title's details by its kind (app.ui.click ActionClickListener action 17). */
public class MediaLauncher extends RecyclerView.Adapter<MediaLauncher.Holder> {

    public final Context context;
    public List<Media> items;

    public MediaLauncher(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating through DataBindingUtil with the layout id yields the generated
        // ItemMediaBinding.
        ItemMediaBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_media, parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Media media = items.get(position);
        holder.binding.title.setText(media.getTitle() != null ? media.getTitle() : media.getName());
        CastHelper.loadImage(context, holder.binding.image, media.getPosterPath());
        // The listener gets this adapter, so it reads the adapter's context rather than the
        // holder's.
        holder.binding.card.setOnClickListener(new ActionClickListener(this, media));
    }

    @Override
    public int getItemCount() {
        // Zero until the fragment assigns a result list.
        return items != null ? items.size() : 0;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ItemMediaBinding binding;

        public Holder(ItemMediaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
