/*
 * Adapts a list of AdPlacement items to rows built from item_season_info. Each row shows the
 * item's name and an image loaded from its still path through CastHelper. The list is a public
 * field that the owner sets directly, and the adapter reads it on every bind and count.
 */
package app.ui.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbemex.dutafilk21.R;

import java.util.List;

import model.AdPlacement;
import util.CastHelper;

/** The serie's season info strip: the episodes of its first season, still image and name each. */
public class SeasonInfoAdapter extends RecyclerView.Adapter<SeasonInfoAdapter.ItemHolder> {

    /**
     * Assigning a new list does not notify the RecyclerView, so after changing it the owner must
     * call a notify method or set the adapter again.
     */
    public List<AdPlacement> items;

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_season_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        AdPlacement episode = items.get(position);
        holder.name.setText(episode.getName());
        CastHelper.loadImage(holder.itemView.getContext(), holder.image, episode.getStillPath());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before the items are
        // assigned.
        return items == null ? 0 : items.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        ItemHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.seasonInfoImage);
            name = itemView.findViewById(R.id.seasonInfoName);
        }
    }
}
