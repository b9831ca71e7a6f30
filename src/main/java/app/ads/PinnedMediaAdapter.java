/*
 * Binds a list of Media items to pinned cards in a RecyclerView. For each item, the type decides
 * where the title comes from and which listener mode is used. Integer flags toggle the new and
 * premium badges, shared binders fill the rating and vote views, and the poster is loaded with the
 * adapter's context.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Media;

import java.util.List;

import ads.CardImageBinder;
import ads.MediaTextBinder;
import databinding.ItemPinnedBinding;
import util.CastHelper;

public class PinnedMediaAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Null is treated as an empty list by getItemCount.
     */
    public List<Media> items;

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPinnedBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_pinned, parent, false);
        return new PinnedViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PinnedViewHolder vh = (PinnedViewHolder) holder;
        Media item = items.get(position);
        // The listener mode follows the type: 0 for "anime", 1 for "serie", 2 for every other
        // type. The new badge is hidden first, as a recycled holder may show it from its earlier item.
        vh.binding.newBadge.setVisibility(View.GONE);
        // getType() must not be null, since equals is called on it; any type other than the two
        // named ones falls to the last branch.
        if (item.getType().equals("anime")) {
            vh.binding.title.setText(item.getTitle());
            // Only flag value 1 shows the badge; for 0 or any other value it stays hidden by the
            // reset above.
            if (item.getNewFlag() == 1)
                vh.binding.newBadge.setVisibility(View.VISIBLE);
            vh.binding.card.setOnLongClickListener(new MediaLongClickListener2(vh, item, 0));
            vh.binding.card.setOnClickListener(new DetailsClickListener(vh, item, 0));
        } else if (item.getType().equals("serie")) {
            vh.binding.title.setText(item.getTitle());
            if (item.getNewFlag() == 1)
                vh.binding.newBadge.setVisibility(View.VISIBLE);
            vh.binding.card.setOnLongClickListener(new MediaLongClickListener2(vh, item, 1));
            vh.binding.card.setOnClickListener(new DetailsClickListener(vh, item, 1));
        } else {
            vh.binding.card.setOnLongClickListener(new MediaLongClickListener2(vh, item, 2));
            vh.binding.card.setOnClickListener(new DetailsClickListener(vh, item, 2));
            // Items of other types show their subtitle in the title view and never get the new
            // badge.
            vh.binding.title.setText(item.getSubtitle());
        }

        // The premium badge is set in both cases, so a recycled holder needs no reset for it.
        if (item.getPremiumFlag() == 1) {
            vh.binding.premiumBadge.setVisibility(View.VISIBLE);
        } else {
            vh.binding.premiumBadge.setVisibility(View.GONE);
        }
        // Rating and votes are filled by shared binders, so cards elsewhere that use them show the
        // same format.
        CardImageBinder.bind(item, 2.0F, vh.binding.rating);
        MediaTextBinder.bindVotes(item, vh.binding.votes);
        CastHelper.loadImage(context, vh.binding.poster, item.getPosterUrl());
    }

    public class PinnedViewHolder extends RecyclerView.ViewHolder {
        public final ItemPinnedBinding binding;
        // The click listeners reach the context through the adapter.
        public final PinnedMediaAdapter adapter = PinnedMediaAdapter.this;

        public PinnedViewHolder(ItemPinnedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
