package ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbemex.dutafilk21.data.local.entity.Media;
import com.ixbemex.dutafilk21.data.model.genres.Genre;

import java.util.List;

import app.ui.click.ActionClickListener;
import databinding.ItemMediaBinding;
import util.CastHelper;

/**
 * Binds Media items into cards. The context must be assigned before the first bind, since image
 * loading uses it.
 */
public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.MediaViewHolder> {


    public Context context;
    public List<Media> items;

    @Override
    public MediaAdapter.MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemMediaBinding b = ItemMediaBinding.inflate(inflater, parent, false);
        return new MediaAdapter.MediaViewHolder(b);
    }

    @Override
    public void onBindViewHolder(MediaAdapter.MediaViewHolder holder, int position) {
        holder.bind(items.get(position));
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind is attempted.
        return items != null ? items.size() : 0;
    }


    public class MediaViewHolder extends RecyclerView.ViewHolder {
        public final MediaAdapter outer = MediaAdapter.this;

        public final ItemMediaBinding binding;


        public MediaViewHolder(ItemMediaBinding b) {
            super(b.getRoot());
            binding = b;
        }

        void bind(Media media) {
            binding.title.setText(media.getTitle());
            // Only a badge value of exactly 1 makes the badge visible; other values hide it, as a
            // recycled row may have shown it for an earlier item.
            if (media.getBadge() == 1) {
                binding.badge.setVisibility(View.VISIBLE);
            } else {
                binding.badge.setVisibility(View.GONE);
            }
            binding.container.setOnClickListener(new ActionClickListener(this, media));
            CardImageBinder.bindRating(media, 2.0F, binding.rating);
            MediaTextBinder.bindVotes(media, binding.votes);
            CastHelper.loadImage(context, binding.image, media.getImageUrl());
            // Each genre overwrites the text, so the last genre's name is the one that stays
            // shown; an item without genres shows none.
            binding.genre.setText(null);
            for (Genre itemGenre : media.getGenres()) {
                binding.genre.setText(itemGenre.getName());
            }

        }
    }
}
