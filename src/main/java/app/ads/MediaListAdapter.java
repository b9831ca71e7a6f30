/*
 * Binds a list of Media to rows built from ItemMediaBinding. Callers assign the public media and
 * context fields directly. It fills the badge, title, rating, votes, poster and genre, and wires
 * the card to the click listener from the ui click package.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ads.CardImageBinder;
import ads.MediaTextBinder;
import app.ui.click.ActionClickListener;
import databinding.ItemMediaBinding;
import util.CastHelper;

import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.model.genres.Genre;

import java.util.List;

/**
 * Adapter that binds Media items to list rows.
 */
public class MediaListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set directly by callers; a null list counts as zero rows.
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

    public class MediaListViewHolder extends RecyclerView.ViewHolder {

        public final ItemMediaBinding binding;
        public final MediaListAdapter outer = MediaListAdapter.this;

        public MediaListViewHolder(ItemMediaBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder here is a MediaListViewHolder, because onCreateViewHolder creates no other
        // type.
        final Media media = this.media.get(position);
        MediaListViewHolder myHolder = (MediaListViewHolder) holder;
        if (media.getBadgeFlag() == 1) {
            myHolder.binding.badge.setVisibility(View.VISIBLE);
        } else {
            myHolder.binding.badge.setVisibility(View.GONE);
        }
        // Uses getTitle, whereas the card adapter shows getName.
        myHolder.binding.title.setText(media.getTitle());
        if (media.getBadgeFlag() == 1) {
            myHolder.binding.badge.setVisibility(View.VISIBLE);
        } else {
            myHolder.binding.badge.setVisibility(View.GONE);
        }
        myHolder.binding.card.setOnClickListener(new ActionClickListener(myHolder, media));
        CardImageBinder.bind(media, 2.0f, myHolder.binding.rating);
        MediaTextBinder.bindVotes(media, myHolder.binding.votes);
        // Requires the context field to be set, because the parent's context is not used here.
        CastHelper.loadImage(this.context, myHolder.binding.image, media.getPosterPath());
        // Only the last genre's name remains. An empty genre list keeps the text from a recycled
        // row.
        for (Genre genre : media.getGenres()) {
            myHolder.binding.genre.setText(genre.getName());
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemMediaBinding binding = ItemMediaBinding.inflate(layoutInflater, parent, false);

        return new MediaListViewHolder(binding);

    }
}
