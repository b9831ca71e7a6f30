package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.model.genres.Genre;

import java.util.List;

import ads.CardImageBinder;
import ads.MediaTextBinder;
import databinding.ItemMediaBinding;
import util.CastHelper;

/**
 * Shows Media items as cards. Callers set the public items list and context directly, and binding
 * reads both through the holder.
 */
public class MediaAdapter extends RecyclerView.Adapter {

    public List<Media> items;

    public Context context;

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaViewHolder mainHolder = (MediaViewHolder) holder;

        Media cardMedia = mainHolder.adapter.items.get(position);

        // A non-null name is used as the title and kind 0 goes to both listeners. Otherwise
        // getTitle() is shown and kind 1 is passed. Only a named, highlighted item shows the
        // badge; a recycled row may still show it from its earlier item.
        mainHolder.binding.highlightBadge.setVisibility(View.GONE);
        if (cardMedia.getName() != null) {
            mainHolder.binding.titleText.setText(cardMedia.getName());
            if (cardMedia.getHighlight() == 1) {
                mainHolder.binding.highlightBadge.setVisibility(View.VISIBLE);
            }
            mainHolder.binding.titleText.setText(cardMedia.getName());

            mainHolder.binding.itemCard.setOnLongClickListener(new MediaLongClickListener(mainHolder, cardMedia, 0));

            mainHolder.binding.itemCard.setOnClickListener(new MediaDetailsOpenListener(mainHolder, cardMedia, 0));

        } else {

            mainHolder.binding.itemCard.setOnLongClickListener(new MediaLongClickListener(mainHolder, cardMedia, 1));

            mainHolder.binding.itemCard.setOnClickListener(new MediaDetailsOpenListener(mainHolder, cardMedia, 1));

            mainHolder.binding.titleText.setText(cardMedia.getTitle());
        }

        // The badge is set both ways because holders are recycled; a badge left visible by an
        // earlier item would otherwise stay.
        if (cardMedia.getPremium() == 1) {
            mainHolder.binding.premiumBadge.setVisibility(View.VISIBLE);
        } else {
            mainHolder.binding.premiumBadge.setVisibility(View.GONE);
        }

        CardImageBinder.bind(cardMedia, 2f, mainHolder.binding.ratingBar);
        MediaTextBinder.bindVotes(cardMedia, mainHolder.binding.votesText);
        CastHelper.loadImage(mainHolder.adapter.context, mainHolder.binding.posterImage, cardMedia.getPosterPath());

        // Each genre overwrites the text, so the row shows the last genre's name. An empty list
        // leaves it empty, not the genre of the row's earlier item.
        mainHolder.binding.genreText.setText(null);
        for (Genre genre : cardMedia.getGenres()) {
            mainHolder.binding.genreText.setText(genre.getName());
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMediaBinding binding = ItemMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The holder keeps this adapter so binding can reach items and context through it.
        return new MediaViewHolder(this, binding);
    }

    public class MediaViewHolder extends MediaCardHolder {

        public final MediaAdapter adapter;
        public final ItemMediaBinding binding;

        public MediaViewHolder(MediaAdapter adapter, ItemMediaBinding binding) {
            super(adapter, binding.getRoot());

            this.adapter = adapter;
            this.binding = binding;
        }

    }

}
