/*
 * Adapts a list of Upcoming items to cards. The caller sets the items and context fields before
 * use. Each bound card shows a title and backdrop, and its tap listener is built over the context
 * and the item. A null list counts as empty.
 */
package com.ixbemex.dutafilk21.ui.upcoming;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbemex.dutafilk21.data.model.upcoming.Upcoming;

import java.util.List;

import ads2.ActionClickListener;
import databinding.ItemMediaBinding;
import util.CastHelper;

/** The home row of the upcoming titles; a tap opens the title's page (ads2 ActionClickListener type 9). */
public class UpcomingAdapter extends RecyclerView.Adapter<UpcomingAdapter.UpcomingHolder> {
    public List<Upcoming> items;
    public Context context;

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the adapter can be attached before items is set.
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public UpcomingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent's context is used for inflating, while image loading and clicks use the
        // context field, which must be set before the first bind.
        return new UpcomingHolder(ItemMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UpcomingHolder holder, int position) {
        Upcoming upcoming = items.get(position);
        holder.binding.title.setText(upcoming.getTitle());
        CastHelper.loadImage(context, holder.binding.image, upcoming.getBackdropPath());
        // A new listener is set on every bind, replacing the one left by whichever item the
        // recycled holder showed before.
        holder.binding.card.setOnClickListener(new ActionClickListener(context, upcoming));
    }

    public static class UpcomingHolder extends RecyclerView.ViewHolder {
        public final ItemMediaBinding binding;

        public UpcomingHolder(ItemMediaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
