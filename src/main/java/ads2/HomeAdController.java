/*
 * RecyclerView adapter over a caller-set list of Media. It inflates a MediaItemBinding row for
 * each item and loads the item's poster through CastHelper.loadImage. It keeps no other state and
 * attaches no click listeners when binding.
 */
package ads2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbemex.dutafilk21.data.local.entity.Media;

import java.util.List;

import bindings.MediaItemBinding;
import util.CastHelper;

/**
 * The titles related to the one being played (PlayerObserver 15): the first one's details start the
 * up-next countdown.
 */
public class HomeAdController extends RecyclerView.Adapter<HomeAdController.ViewHolder> {
    public List<Media> items;

    @Override
    public int getItemCount() {
        // A list that has not been assigned yet counts as empty, so the RecyclerView can be
        // attached before any items arrive.
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(MediaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The image is loaded with the row view's own context rather than one kept on the adapter.
        CastHelper.loadImage(holder.itemView.getContext(), holder.binding.image, items.get(position).getPosterPath());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final MediaItemBinding binding;

        public ViewHolder(MediaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
