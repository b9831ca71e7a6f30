/*
 * Binds a list of Media to card rows built from ItemMediaBinding. Callers assign the public media
 * and context fields directly. Each bind fills the title, flags, rating, votes, poster and genre,
 * and wires the card to an ActionClickListener.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ads.ActionClickListener;
import ads.CardImageBinder;
import ads.MediaTextBinder;
import databinding.ItemMediaBinding;
import util.CastHelper;

import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.model.genres.Genre;

import java.util.List;

/**
 * Adapter that binds Media items to card rows.
 */
public class MediaCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set from outside. A null list shows no rows, and context must be set before binding because
     * image loading uses it.
     */
    public List<Media> media;
    public Context context;

    @Override
    public int getItemCount() {
        if (media != null) {
            return media.size();
        }
        return 0;
    }

    public class MediaCardViewHolder extends RecyclerView.ViewHolder {

        public final ItemMediaBinding binding;
        public final MediaCardAdapter adapter = MediaCardAdapter.this;
        /**
         * View type constant for these rows; onCreateViewHolder ignores viewType and always builds
         * this holder.
         */
        public static final int viewType = 0;

        public MediaCardViewHolder(ItemMediaBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Position comes from RecyclerView, so the list must not change size without notifying the
        // adapter.
        final Media media = this.media.get(position);
        MediaCardViewHolder myHolder = (MediaCardViewHolder) holder;
        myHolder.binding.title.setText(media.getName());
        // Only the value 1 shows the featured mark; any other value hides it, which also clears it
        // on recycled views.
        if (media.getFeaturedFlag() == 1) {
            myHolder.binding.featured.setVisibility(View.VISIBLE);
        } else {
            myHolder.binding.featured.setVisibility(View.GONE);
        }

        if (media.getBadgeFlag() == 1) {
            myHolder.binding.badge.setVisibility(View.VISIBLE);
        } else {
            myHolder.binding.badge.setVisibility(View.GONE);
        }

        myHolder.binding.title.setText(media.getName());
        // The click action captures this holder and this Media.
        myHolder.binding.card.setOnClickListener(new ActionClickListener(myHolder, media));

        if (media.getBadgeFlag() == 1) {
            myHolder.binding.badge.setVisibility(View.VISIBLE);
        } else {
            myHolder.binding.badge.setVisibility(View.GONE);
        }

        CardImageBinder.bind(media, 2.0f, myHolder.binding.rating);
        MediaTextBinder.bindVotes(media, myHolder.binding.votes);
        // Loads with the adapter's own context, not the parent's, so a null context field reaches
        // CastHelper as null.
        CastHelper.loadImage(this.context, myHolder.binding.image, media.getPosterPath());

        // Each genre overwrites the same text view, so the last genre wins. With no genres, the
        // text left by a recycled row stays.
        for (Genre genre : media.getGenres()) {
            myHolder.binding.genre.setText(genre.getName());
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemMediaBinding binding = ItemMediaBinding.inflate(layoutInflater, parent, false);

        return new MediaCardViewHolder(binding);

    }
}
