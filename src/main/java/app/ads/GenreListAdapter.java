/*
 * Shows a paged list of Media posters, each with a one-time entry animation, a long-press toast
 * and a click action. Paging diffs items by id and by equals. A scroll listener added on attach
 * turns off staggered animation once the user scrolls, and lastPosition stops rows from animating
 * again when scrolled back into view.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import ads.ActionClickListener;
import util.CastHelper;
import util.ItemAnimation;

import com.ixbemex.dutafilk21.R;
import com.ixbemex.dutafilk21.data.local.entity.Media;

import org.jetbrains.annotations.NotNull;

/**
 * Paged adapter that shows Media items with the item_genre layout.
 */
public class GenreListAdapter extends PagedListAdapter<Media, RecyclerView.ViewHolder> {

    /**
     * Shared by every instance. Items match when their ids are equal, and contents match when
     * equals says so, which drives change animations.
     */
    public static final DiffUtil.ItemCallback<Media> DIFF_CALLBACK = new DiffUtil.ItemCallback<Media>() {
        /**
         * Defines the check which checks if two items have the same data.
         *
         * @param oldItem The item in old List
         * @param newItem The item in New list
         * @return True if the contents of the items are the same or false if they are different.
         */
        @Override
        @SuppressLint("DiffUtilEquals")
        public boolean areContentsTheSame(@NonNull Media oldItem, @NotNull Media newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(@NonNull Media oldItem, @NonNull Media newItem) {
            // getId() must not be null for the old item, or this comparison throws.
            return oldItem.getId().equals(newItem.getId());
        }
    };
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on the first bind.
     */
    public int lastPosition = -1;
    /**
     * Cleared on the first scroll state change and never set again, so later rows get -1 instead
     * of their position.
     */
    public boolean animate = true;
    public final Context context;
    public final int animationType;

    public GenreListAdapter(Context context, int animationType) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.animationType = animationType;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // A listener is added on each attach, and none is removed here.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                animate = false;
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        super.onAttachedToRecyclerView(recyclerView);
    }

    public static class GenreViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final LinearLayout root;

        public GenreViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.item_movie_image);
            root = view.findViewById(R.id.rootLayout);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final Media media = getItem(position);

        // The cast holds because onCreateViewHolder only ever creates GenreViewHolder.
        GenreViewHolder viewHolder = (GenreViewHolder) holder;

        // A null item, such as a paging placeholder not yet loaded, leaves the recycled view
        // showing whatever it held before.
        if (media != null) {
            // Load image
            CastHelper.loadImage(context, viewHolder.image, media.getPosterPath());
            View itemView = viewHolder.itemView;
            // Rows animate only when moving past the furthest position seen. After binding 0 to 7,
            // scrolling back to 3 shows it without animation, and row 8 animates next.
            if (position > lastPosition) {
                ItemAnimation.animate(itemView, (animate ? position : -1), animationType);
                lastPosition = position;
            }
            // Fresh listeners are made on every bind so they always capture the Media now in this
            // row.
            viewHolder.root.setOnLongClickListener(new LongClickToastListener(this, media));
            viewHolder.root.setOnClickListener(new ActionClickListener(this, media));
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_genre, parent, false);
        return new GenreViewHolder(view);
    }

}
